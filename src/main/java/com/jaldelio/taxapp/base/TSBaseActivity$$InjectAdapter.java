/*
 * Injects the four service fields of TSBaseActivity through the Dagger 1 object graph. The Linker
 * must call attach() first, which asks for one binding per dependency, keyed by the dependency's
 * fully qualified class name. getDependencies() then reports those bindings as members-injection
 * needs, and injectMembers() copies each binding's get() result into the activity's
 * package-private fields.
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
 * TSBaseActivity - Inject Adapter.
 */
public final class TSBaseActivity$$InjectAdapter extends Binding<TSBaseActivity> implements MembersInjector<TSBaseActivity> {
    private Binding<ApplicationState> mTSApplicationState;
    private Binding<AuthManager> mAuthManager;
    private Binding<TSClient> mTSClient;
    private Binding<TSClientManager> mTSClientManager;

    public TSBaseActivity$$InjectAdapter() {
        // The null provide key means this adapter can only fill the fields of an existing activity
        // and never constructs one. The "members/" prefix marks the key as members-only, and false
        // means it is not a singleton.
        super(null, "members/com.jaldelio.taxapp.base.TSBaseActivity", false, TSBaseActivity.class);
    }

    @Override
    public void attach(Linker linker) {
        mTSApplicationState = (Binding<ApplicationState>)linker.requestBinding("com.jaldelio.taxapp.model.ApplicationState", TSBaseActivity.class, getClass().getClassLoader());
        mAuthManager = (Binding<AuthManager>)linker.requestBinding("com.jaldelio.taxapp.model.AuthManager", TSBaseActivity.class, getClass().getClassLoader());
        mTSClient = (Binding<TSClient>)linker.requestBinding("com.jaldelio.taxapp.model.restclient.TSClient", TSBaseActivity.class, getClass().getClassLoader());
        mTSClientManager = (Binding<TSClientManager>)linker.requestBinding("com.jaldelio.taxapp.model.restclient.TSClientManager", TSBaseActivity.class, getClass().getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
        injectMembersBindings.add(mTSApplicationState);
        injectMembersBindings.add(mAuthManager);
        injectMembersBindings.add(mTSClient);
        injectMembersBindings.add(mTSClientManager);
    }

    @Override
    public void injectMembers(TSBaseActivity object) {
        // get() runs again on every injection, so whether two activities share an instance depends
        // on how each bound type is provided.
        object.mTSApplicationState = mTSApplicationState.get();
        object.mAuthManager = mAuthManager.get();
        object.mTSClient = mTSClient.get();
        object.mTSClientManager = mTSClientManager.get();
    }

}
