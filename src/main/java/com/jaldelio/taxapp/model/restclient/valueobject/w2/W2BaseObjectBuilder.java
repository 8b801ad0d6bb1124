/*
 * Supplies the shared new, validate and existing flags and the return id to W-2 builders, using a
 * self-typed parameter so chained setters keep the subclass type.
 */
package com.jaldelio.taxapp.model.restclient.valueobject.w2;

public abstract class W2BaseObjectBuilder<T extends W2BaseObjectBuilder<T>> {

    public boolean mIsNew;
    public String mReturnId;
    public boolean mValidateObject;
    public boolean mExistingItem;

    public W2BaseObjectBuilder() {
        mIsNew = true;
        mReturnId = "";
        mValidateObject = true;
        mExistingItem = false;
    }

    public T setIsNew(final boolean aIsNew) {
        mIsNew = aIsNew;
        return getThis();
    }

    public T setReturnId(final String aReturnId) {
        mReturnId = aReturnId;
        return getThis();
    }

    public T setValidateObject(final boolean aValidateObject) {
        mValidateObject = aValidateObject;
        return getThis();
    }

    public T setExistingItem(final boolean aExistingItem) {
        mExistingItem = aExistingItem;
        return getThis();
    }

    /**
     * Subclasses return this, typed as T, so a call like setIsNew(false) can be followed by a
     * setter that only the subclass has.
     */
    protected abstract T getThis();

}
