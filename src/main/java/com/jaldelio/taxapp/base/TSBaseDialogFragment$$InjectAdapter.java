/*
 * Injects the service fields of TSBaseDialogFragment: the same four types and field names that the
 * activity adapter fills. The Linker must call attach() before getDependencies() or
 * injectMembers(). Until then the four binding fields are null, and injectMembers() would fail on
 * the first get().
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
 * TSBaseDialogFragment - Inject Adapter.
 */
public final class TSBaseDialogFragment$$InjectAdapter extends Binding<TSBaseDialogFragment> implements MembersInjector<TSBaseDialogFragment> {
    private Binding<AuthManager> mAuthManager;
    private Binding<TSClient> mTSClient;
    private Binding<ApplicationState> mTSApplicationState;
    private Binding<TSClientManager> mTSClientManager;

    public TSBaseDialogFragment$$InjectAdapter() {
        // A null provide key and the members/ prefix make this a members-only binding. It fills
        // the fields of a fragment created elsewhere and is not a singleton.
        super(null, "members/com.jaldelio.taxapp.base.TSBaseDialogFragment", false, TSBaseDialogFragment.class);
    }

    @Override
    public void attach(Linker linker) {
        // The second argument names the class that needs each binding, so a missing binding is
        // reported against the dialog fragment.
        mAuthManager = (Binding<AuthManager>)linker.requestBinding("com.jaldelio.taxapp.model.AuthManager", TSBaseDialogFragment.class, getClass().getClassLoader());
        mTSClient = (Binding<TSClient>)linker.requestBinding("com.jaldelio.taxapp.model.restclient.TSClient", TSBaseDialogFragment.class, getClass().getClassLoader());
        mTSApplicationState = (Binding<ApplicationState>)linker.requestBinding("com.jaldelio.taxapp.model.ApplicationState", TSBaseDialogFragment.class, getClass().getClassLoader());
        mTSClientManager = (Binding<TSClientManager>)linker.requestBinding("com.jaldelio.taxapp.model.restclient.TSClientManager", TSBaseDialogFragment.class, getClass().getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
        injectMembersBindings.add(mAuthManager);
        injectMembersBindings.add(mTSClient);
        injectMembersBindings.add(mTSApplicationState);
        injectMembersBindings.add(mTSClientManager);
    }

    @Override
    public void injectMembers(TSBaseDialogFragment object) {
        // Writes go straight into package-private fields, which works because this adapter sits in
        // the same package as the fragment.
        object.mAuthManager = mAuthManager.get();
        object.mTSClient = mTSClient.get();
        object.mTSApplicationState = mTSApplicationState.get();
        object.mTSClientManager = mTSClientManager.get();
    }

}
