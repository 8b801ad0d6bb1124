/*
 * Lets Dagger fill the four @Inject fields of TSBaseFragment. attach looks up each dependency by
 * key through the Linker, getDependencies reports those bindings as members-injection
 * dependencies, and injectMembers copies each binding's value into the fragment. attach must run
 * before the other two methods, because until then the four binding fields are null.
 */
package com.jaldelio.taxapp.base;

import com.jaldelio.taxapp.model.ApplicationState;
import com.jaldelio.taxapp.model.AuthManager;
import com.jaldelio.taxapp.model.restclient.TSClient;
import com.jaldelio.taxapp.model.restclient.TSClientManager;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

/**
 * Members injector that supplies the shared instances declared in {@link TSBaseFragment}.
 */
public final class TSBaseFragment$$InjectAdapter extends Binding<TSBaseFragment> implements MembersInjector<TSBaseFragment>
{
    private Binding<AuthManager> mAuthManager;
    private Binding<ApplicationState> mTSApplicationState;
    private Binding<TSClient> mTSClient;
    private Binding<TSClientManager> mTSClientManager;

    public TSBaseFragment$$InjectAdapter()
    {
        // A null provide key with a members/ key means this binding only fills fields of an
        // existing TSBaseFragment and never constructs one; false marks it as not a singleton.
        super(null, "members/com.jaldelio.taxapp.base.TSBaseFragment", false, TSBaseFragment.class);
    }

    @SuppressWarnings("unchecked")
    @Override public void attach(Linker linker)
    {
        // Each key is the dependency's fully qualified class name; TSBaseFragment is passed as the
        // class that requires it.
        mAuthManager = (Binding<AuthManager>) linker.requestBinding("com.jaldelio.taxapp.model.AuthManager", TSBaseFragment.class, getClass().getClassLoader());
        mTSClient = (Binding<TSClient>) linker.requestBinding("com.jaldelio.taxapp.model.restclient.TSClient", TSBaseFragment.class, getClass().getClassLoader());
        mTSApplicationState = (Binding<ApplicationState>) linker.requestBinding("com.jaldelio.taxapp.model.ApplicationState", TSBaseFragment.class, getClass().getClassLoader());
        mTSClientManager = (Binding<TSClientManager>) linker.requestBinding("com.jaldelio.taxapp.model.restclient.TSClientManager", TSBaseFragment.class, getClass().getClassLoader());
    }

    @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings)
    {
        injectMembersBindings.add(mAuthManager);
        injectMembersBindings.add(mTSClient);
        injectMembersBindings.add(mTSApplicationState);
        injectMembersBindings.add(mTSClientManager);
    }

    @Override public void injectMembers(TSBaseFragment object)
    {
        // Each value comes from the linked binding's get(), so whether fragments share one
        // instance depends on how that binding is scoped.
        object.mAuthManager = mAuthManager.get();
        object.mTSClient = mTSClient.get();
        object.mTSApplicationState = mTSApplicationState.get();
        object.mTSClientManager = mTSClientManager.get();
    }
}
