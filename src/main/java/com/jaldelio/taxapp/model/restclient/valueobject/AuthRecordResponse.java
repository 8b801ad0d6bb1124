/*
 * Models the authentication response body: an API key, access key and expiry string at the top
 * level, and a nested record of account and return state that itself nests a Section7216 block of
 * acceptance dates and signatures. Gson fills each field from the key in its annotation, most of
 * them underscore-prefixed. AuthorizationResponse copies the three top-level strings out of this
 * object to build request headers. The toString methods print the top-level and record fields for
 * logging.
 */
package com.jaldelio.taxapp.model.restclient.valueobject;

import com.google.gson.annotations.SerializedName;

import java.util.Date;

public class AuthRecordResponse
{
	//Json body wrapper for api response: {apiKey: "", accessKey: "", expires: "", newAuthRecord: {}}
	@SerializedName("apiKey")
	public String mApiKey;

	@SerializedName("accessKey")
	public String mAccessKey;

	/**
	 * Kept as the raw string from the response; AuthorizationResponse passes it into the header
	 * unchanged and only supplies its own value when this is null or empty.
	 */
	@SerializedName("expires")
	public String mExpires;

	@SerializedName("newAuthRecord")
	public NewAuthRecord mNewAuthRecord;

	@Override public String toString()
	{
		return "AuthRecordResponse{" +
				"mNewAuthRecord=" + mNewAuthRecord +
				", mApiKey='" + mApiKey + '\'' +
				", mAccessKey='" + mAccessKey + '\'' +
				", mExpires='" + mExpires + '\'' +
				'}';
	}

	/**
	 * Non-static inner class, so each instance is tied to an enclosing AuthRecordResponse; its
	 * primitive fields read as false or 0 when the JSON omits their keys.
	 */
	public class NewAuthRecord
	{
		public class Section7216
		{
			@SerializedName("_AgreedTo")
			public String mAgreedTo;

			/**
			 * Date fields here and in the enclosing record are parsed by whatever date handling
			 * the Gson instance is configured with.
			 */
			@SerializedName("_BooksLastAcceptDate")
			public Date mBooksLastAcceptDate;

			@SerializedName("_BooksSignature")
			public String mBooksSignature;

			@SerializedName("_LastAcceptDate")
			public Date mLastAcceptDate;

			@SerializedName("_OptionsSeen")
			public String mOptionsSeen;

			/**
			 * With no annotation, Gson maps this field under its own name, mSignature, unless a
			 * naming policy is set.
			 */
			public String mSignature;
		}

		@SerializedName("_authenticated") public boolean mAuthenticated;
		@SerializedName("_affiliateID") public int mAffiliateID;
		@SerializedName("_loginID") public String mLoginID;
		@SerializedName("_returnId") public String mReturnId;
		@SerializedName("_returnType" )public int mReturnType;
		@SerializedName("_isPriorDL") public boolean mIsPriorDL;
		@SerializedName("_reefer") public String mReefer;
		@SerializedName("_isFree") public boolean mIsFree;
		@SerializedName("_isMilitaryEIN") public boolean mIsMilitaryEIN;
		/**
		 * Boxed, unlike the other flags, so a missing key leaves it null rather than false, and
		 * toString then prints null.
		 */
		@SerializedName("_isActiveDuty") public Boolean mIsActiveDuty;
		@SerializedName("_Year") public int mYear;
		@SerializedName("_isActive") public boolean mIsActive;
		@SerializedName("_prissn") public String mPrissn;
		@SerializedName("_last_efile") public Date mLastEfile;
		@SerializedName("_last_efile_extension") public Date mLastEfileExtension;
		@SerializedName("_first_efile") public Date mFirstEfile;
		@SerializedName("_isWritable") public boolean mIsWritable;
		@SerializedName("_has1040xData") public boolean mHas1040xData;
		@SerializedName("_is1040x") public boolean mIs1040x;
		@SerializedName("_features") public String mFeatures;
		@SerializedName("_packages") public String mPackages;
		@SerializedName("_promoCode") public int mPromoCode;
		@SerializedName("_isNew") public boolean mIsNew;
		/**
		 * Section7216 has no toString override, so the record's toString shows it as a class name
		 * and hash rather than its fields.
		 */
		@SerializedName("_sec7216") public Section7216 mSection7216;
		@SerializedName("_hasAcceptedTerms") public boolean mHasAcceptedTerms;
		@SerializedName("_prepaidefiledate") public Date mPrepaidEfileDate;
		@SerializedName("_prepayefileoption") public int mPrepayefileOption;
		@SerializedName("_passThroughBankId") public int mPassThroughBankId;
		@SerializedName("_lastCheckpoint") public String mLastCheckPoint;
		@SerializedName("_myForms") public String mMyForms;
		@SerializedName("_creationDate") public Date mCreationDate;
		@SerializedName("_preparedBy") public String mPreparedBy;
		@SerializedName("_ValidateObject") public boolean mValidateObject;
		@SerializedName("_ExistingItem") public boolean mExistingItem;

		/**
		 * mPackages is printed under the label mChargePackages, and mReturnType and mPromoCode are
		 * wrapped in quotes although they are ints.
		 */
		@Override public String toString()
		{
			return "NewAuthRecord{" +
					"mLoginID='" + mLoginID + '\'' +
					", mReturnType='" + mReturnType + '\'' +
					", mIsPriorDL=" + mIsPriorDL +
					", mReefer='" + mReefer + '\'' +
					", mIsFree=" + mIsFree +
					", mAuthenticated=" + mAuthenticated +
					", mAffiliateID=" + mAffiliateID +
					", mIsMilitaryEIN=" + mIsMilitaryEIN +
					", mIsActiveDuty=" + mIsActiveDuty +
					", mYear=" + mYear +
					", mIsActive=" + mIsActive +
					", mPrissn='" + mPrissn + '\'' +
					", mLastEfile=" + mLastEfile +
					", mLastEfileExtension=" + mLastEfileExtension +
					", mFirstEfile=" + mFirstEfile +
					", mIsWritable=" + mIsWritable +
					", mHas1040xData=" + mHas1040xData +
					", mIs1040x=" + mIs1040x +
					", mFeatures='" + mFeatures + '\'' +
					", mChargePackages='" + mPackages + '\'' +
					", mPromoCode='" + mPromoCode + '\'' +
					", mSection7216=" + mSection7216 +
					", mHasAcceptedTerms=" + mHasAcceptedTerms +
					", mPrepaidEfileDate=" + mPrepaidEfileDate +
					", mPrepayefileOption=" + mPrepayefileOption +
					", mPassThroughBankId=" + mPassThroughBankId +
					", mLastCheckPoint=" + mLastCheckPoint +
					", mMyForms=" + mMyForms +
					", mCreationDate=" + mCreationDate +
					", mPreparedBy=" + mPreparedBy +
					", mIsNew=" + mIsNew +
					", mReturnId='" + mReturnId + '\'' +
					", mValidateObject=" + mValidateObject +
					", mExistingItem=" + mExistingItem +
					'}';
		}
	}
}
