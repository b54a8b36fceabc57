/*
 * Builds navigation directions for the library's global actions: each static factory returns an
 * object that pairs a fixed action id with the arguments its destination takes. Types that carry
 * arguments keep them in a private map, filled by a private constructor and, for optional values,
 * by chainable setters. getArguments later copies that map into a new Bundle, choosing putString,
 * putInt, putBoolean, putParcelable or putSerializable for each value. The two factories with no
 * arguments return an ActionOnlyNavDirections instead. Getters read the same map, and equals,
 * hashCode and toString are built from those getters plus the action id, so instances compare by
 * value.
 */
package com.valdatro.lsd.bklibrary;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.valdatro.lsd.bklibrary.main.NewsCardType;
import com.valdatro.lsd.bklibrary.model.closed.payment.Account;
import com.valdatro.lsd.bklibrary.pay.AdditionalPaymentArgs;
import com.valdatro.lsd.bklibrary.pay.autopay.AdditionalAutoPayArgs;
import com.valdatro.lsd.bklibrary.pay.autopay.AutoPayDraftType;

import java.io.Serializable;
import java.util.HashMap;

/**
 * Holds only static factories and nested direction types and has no fields, so every factory call
 * yields a fresh, independent object with no shared state.
 */
public class NavigationDirections {
    /**
     * draftType must be non-null or the constructor throws IllegalArgumentException, while loanId
     * and additionalAutoPayInfo are stored even when null. inclusivePopUpTo is not a parameter
     * here; call setInclusivePopUpTo on the returned object to give it a value other than the
     * default 0.
     */
    public static ActionGlobalAutoPayEnrollFragment actionAutoPayEnroll(String loanId,
            AutoPayDraftType draftType,
            AdditionalAutoPayArgs additionalAutoPayInfo) {
        return new ActionGlobalAutoPayEnrollFragment(loanId, draftType, additionalAutoPayInfo);
    }

    /**
     * loanId and additionalAutoPayArgs are stored without null checks, so this factory never
     * throws; inclusivePopUpTo stays at its default of 0 unless set on the result.
     */
    public static ActionGlobalAutoPayFragment actionAutoPay(String loanId,
            AdditionalAutoPayArgs additionalAutoPayArgs) {
        return new ActionGlobalAutoPayFragment(loanId, additionalAutoPayArgs);
    }

    /**
     * Takes no arguments because startOnHeloc is optional; it reads as false until setStartOnHeloc
     * is called on the returned object.
     */
    public static ActionGlobalHomeEquityFragment actionHomeEquity() {
        return new ActionGlobalHomeEquityFragment();
    }

    /**
     * Both strings are required: null for either throws IllegalArgumentException from the
     * constructor, and title is checked first.
     */
    public static ActionGlobalLearnMoreFragment actionLearnMore(String title,
            String body) {
        return new ActionGlobalLearnMoreFragment(title, body);
    }

    /**
     * itemIdentifier is required, and null throws IllegalArgumentException before anything is
     * stored.
     */
    public static ActionGlobalLearningCenterDetailFragment actionLearningCenterDetail(
            String itemIdentifier) {
        return new ActionGlobalLearningCenterDetailFragment(itemIdentifier);
    }

    /**
     * loanId is stored as given, null included, and later written to the Bundle under "loanId".
     */
    public static ActionGlobalLossMitContactFragment actionLossMitContact(String loanId) {
        return new ActionGlobalLossMitContactFragment(loanId);
    }

    /**
     * cardIndex is a primitive and cannot be null; newsCardType is required, and null throws
     * IllegalArgumentException.
     */
    public static ActionGlobalNewsCardDetailFragment actionNewsCardDetail(int cardIndex,
            NewsCardType newsCardType) {
        return new ActionGlobalNewsCardDetailFragment(cardIndex, newsCardType);
    }

    /**
     * The single card type is required; null throws IllegalArgumentException.
     */
    public static ActionGlobalNewsCardListFragment actionNewsCardList(
            NewsCardType newsCardType) {
        return new ActionGlobalNewsCardListFragment(newsCardType);
    }

    /**
     * None of the three values is null-checked, yet each is still put in the map, so all three
     * keys always appear in the Bundle, possibly holding null.
     */
    public static ActionGlobalPayFragment actionPay(String loanId,
            AdditionalPaymentArgs additionalPaymentInfo,
            String effectiveDate) {
        return new ActionGlobalPayFragment(loanId, additionalPaymentInfo, effectiveDate);
    }

    /**
     * isAccountSelectable is boxed to Boolean when stored, and selectedAccount may be null.
     */
    public static ActionGlobalPaymentMethodFragment actionPaymentMethod(String loanId,
            Account selectedAccount, boolean isAccountSelectable) {
        return new ActionGlobalPaymentMethodFragment(loanId, selectedAccount,
                isAccountSelectable);
    }

    /**
     * loanId is stored without a null check.
     */
    public static ActionGlobalReducePaymentsFragment actionReducePayments(String loanId) {
        return new ActionGlobalReducePaymentsFragment(loanId);
    }

    /**
     * Carries only the action id, so its arguments are empty and there is nothing to set or
     * compare beyond that id.
     */
    public static NavDirections actionRefinanceLearn() {
        return new ActionOnlyNavDirections(BklibResourceIds.action_global_refinanceLearnFragment);
    }

    /**
     * Same shape as actionRefinanceLearn: an action id with no arguments.
     */
    public static NavDirections actionSuspenseBalanceLearnMore() {
        return new ActionOnlyNavDirections(
                BklibResourceIds.action_global_suspenseBalanceLearnMoreFragment);
    }

    /**
     * Directions for the auto-pay enroll action. The private constructor means instances come only
     * from actionAutoPayEnroll, and after construction the only change possible is
     * setInclusivePopUpTo.
     */
    public static class ActionGlobalAutoPayEnrollFragment implements NavDirections {
        /**
         * Raw map from argument name to boxed value. Its keys are the same strings the Bundle and
         * the getters use, so renaming one key means changing every place it appears. Whether a
         * key is present, not only its value, affects equals.
         */
        private final HashMap arguments = new HashMap();

        private ActionGlobalAutoPayEnrollFragment(String loanId, AutoPayDraftType draftType,
                AdditionalAutoPayArgs additionalAutoPayInfo) {
            // loanId is put before the draftType check; if that check throws, the object never
            // reaches a caller, so the partly filled map has no effect.
            arguments.put("loanId", loanId);
            if (draftType == null) {
                throw new IllegalArgumentException(
                        "Argument \"draftType\" is marked as non-null but was passed a null value.");
            }
            arguments.put("draftType", draftType);
            arguments.put("additionalAutoPayInfo", additionalAutoPayInfo);
        }

        /**
         * Overwrites any earlier value and returns this so calls chain on the factory result, e.g.
         * actionAutoPayEnroll(id, type, null).setInclusivePopUpTo(3). Once called, the key exists
         * even when the value is 0, which equals takes into account.
         */
        public ActionGlobalAutoPayEnrollFragment setInclusivePopUpTo(int inclusivePopUpTo) {
            arguments.put("inclusivePopUpTo", inclusivePopUpTo);
            return this;
        }

        @Override
        public Bundle getArguments() {
            // A new Bundle is built on each call, so edits to it never reach the map, and each
            // call reflects the current setter values.
            Bundle bundle = new Bundle();
            if (arguments.containsKey("loanId")) {
                bundle.putString("loanId", (String) arguments.get("loanId"));
            }
            if (arguments.containsKey("draftType")) {
                AutoPayDraftType draftType = (AutoPayDraftType) arguments
                        .get("draftType");
                // The type test uses the declared class, so for a given type the same branch is
                // chosen on every call unless the value is null. A null goes to putParcelable,
                // which stores the key with a null value, and Parcelable.class.cast(null) returns
                // null without throwing.
                if (Parcelable.class.isAssignableFrom(AutoPayDraftType.class)
                        || draftType == null) {
                    bundle.putParcelable("draftType", Parcelable.class.cast(draftType));
                } else if (Serializable.class.isAssignableFrom(AutoPayDraftType.class)) {
                    bundle.putSerializable("draftType",
                            Serializable.class.cast(draftType));
                } else {
                    // Reached only when the value is non-null and its type implements neither
                    // interface, so the failure surfaces when the arguments are read, not when the
                    // object is built.
                    throw new UnsupportedOperationException(
                            AutoPayDraftType.class.getName()
                                    + " must implement Parcelable or Serializable or must be an Enum.");
                }
            }
            if (arguments.containsKey("additionalAutoPayInfo")) {
                AdditionalAutoPayArgs additionalAutoPayInfo = (AdditionalAutoPayArgs) arguments
                        .get("additionalAutoPayInfo");
                // additionalAutoPayInfo is not null-checked at construction, so a null value often
                // takes this branch through the null test and is written as a null Parcelable.
                if (Parcelable.class.isAssignableFrom(AdditionalAutoPayArgs.class)
                        || additionalAutoPayInfo == null) {
                    bundle.putParcelable("additionalAutoPayInfo",
                            Parcelable.class.cast(additionalAutoPayInfo));
                } else if (Serializable.class
                        .isAssignableFrom(AdditionalAutoPayArgs.class)) {
                    bundle.putSerializable("additionalAutoPayInfo",
                            Serializable.class.cast(additionalAutoPayInfo));
                } else {
                    throw new UnsupportedOperationException(
                            AdditionalAutoPayArgs.class.getName() +
                            " must implement Parcelable or Serializable or must be an Enum.");
                }
            }
            // The unboxing cast holds because only setInclusivePopUpTo writes this key, and it
            // always stores a boxed int.
            if (arguments.containsKey("inclusivePopUpTo")) {
                bundle.putInt("inclusivePopUpTo", (Integer) arguments.get("inclusivePopUpTo"));
            } else {
                // Without a setter call the Bundle still carries inclusivePopUpTo as 0, so the
                // receiving side always finds the key.
                bundle.putInt("inclusivePopUpTo", 0);
            }
            return bundle;
        }

        @Override
        public int getActionId() {
            // A constant id for this action. equals and hashCode include it, though every instance
            // of this class returns the same value.
            return BklibResourceIds.action_global_autoPayEnrollFragment;
        }

        public String getLoanId() {
            // Returns null both when null was passed to the factory and when the key is absent;
            // the map alone cannot tell these apart, which is why equals also compares
            // containsKey.
            return (String) arguments.get("loanId");
        }

        /**
         * Non-null for any constructed instance, because the constructor rejects null.
         */
        public AutoPayDraftType getDraftType() {
            return (AutoPayDraftType) arguments.get("draftType");
        }

        public AdditionalAutoPayArgs getAdditionalAutoPayInfo() {
            return (AdditionalAutoPayArgs) arguments.get("additionalAutoPayInfo");
        }

        /**
         * The Integer is unboxed when inclusivePopUpTo was put through the setter; otherwise 0 is
         * returned, matching the value written to the Bundle.
         */
        public int getInclusivePopUpTo() {
            Integer inclusivePopUpTo = (Integer) arguments.get("inclusivePopUpTo");
            return inclusivePopUpTo != null ? inclusivePopUpTo : 0;
        }

        /**
         * Compares key presence and then value for each argument in turn, and finally the action
         * id. An instance where setInclusivePopUpTo(0) was called is not equal to one where it was
         * never called, even though both return 0 from the getter and write 0 to the Bundle.
         */
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            // getClass() rather than instanceof means only objects of exactly this class can
            // match.
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            ActionGlobalAutoPayEnrollFragment that = (ActionGlobalAutoPayEnrollFragment) object;
            if (arguments.containsKey("loanId") != that.arguments
                    .containsKey("loanId")) {
                return false;
            }
            // Null-safe comparison: two null loanIds are equal, while a null and a non-null are
            // not.
            if (getLoanId() != null ? !getLoanId().equals(that.getLoanId())
                    : that.getLoanId() != null) {
                return false;
            }
            if (arguments.containsKey("draftType") != that.arguments
                    .containsKey("draftType")) {
                return false;
            }
            // Relies on AutoPayDraftType's own equals, which is identity for an enum or for a
            // class that does not override it.
            if (getDraftType() != null ? !getDraftType().equals(that.getDraftType())
                    : that.getDraftType() != null) {
                return false;
            }
            if (arguments.containsKey("additionalAutoPayInfo") != that.arguments
                    .containsKey("additionalAutoPayInfo")) {
                return false;
            }
            if (getAdditionalAutoPayInfo() != null ? !getAdditionalAutoPayInfo()
                    .equals(that.getAdditionalAutoPayInfo())
                    : that.getAdditionalAutoPayInfo() != null) {
                return false;
            }
            // For this optional key the presence test is what separates an explicit 0 from the
            // default.
            if (arguments.containsKey("inclusivePopUpTo") != that.arguments
                    .containsKey("inclusivePopUpTo")) {
                return false;
            }
            if (getInclusivePopUpTo() != that.getInclusivePopUpTo()) {
                return false;
            }
            return getActionId() == that.getActionId();
        }

        /**
         * Mixes the getters with a multiplier of 31, starting from 1, and null objects contribute
         * 0. The two inclusivePopUpTo cases that equals keeps apart (set to 0, never set) hash the
         * same, which is allowed because only equal objects must share a hash.
         */
        public int hashCode() {
            int result = 1;
            result = 31 * result + (getLoanId() != null ? getLoanId().hashCode() : 0);
            result = 31 * result + (getDraftType() != null ? getDraftType().hashCode() : 0);
            result = 31 * result + (getAdditionalAutoPayInfo() != null
                    ? getAdditionalAutoPayInfo().hashCode()
                    : 0);
            // One step traced: if result were 5 and inclusivePopUpTo were 3, this gives 31 * 5 + 3
            // = 158. Int overflow in these steps simply wraps.
            result = 31 * result + getInclusivePopUpTo();
            result = 31 * result + getActionId();
            return result;
        }

        public String toString() {
            // For logs and debugging; null arguments print as "null" through string concatenation.
            return "ActionGlobalAutoPayEnrollFragment(actionId=" + getActionId() + "){" +
                    "loanId=" + getLoanId() + ", " +
                    "draftType=" + getDraftType() + ", " +
                    "additionalAutoPayInfo=" + getAdditionalAutoPayInfo() + ", " +
                    "inclusivePopUpTo=" + getInclusivePopUpTo() +
                    "}";
        }
    }

    /**
     * Directions for the auto-pay action. They follow the same map, Bundle and equality rules as
     * the enroll directions but have no required argument, so the constructor never throws.
     */
    public static class ActionGlobalAutoPayFragment implements NavDirections {
        private final HashMap arguments = new HashMap();

        private ActionGlobalAutoPayFragment(String loanId,
                AdditionalAutoPayArgs additionalAutoPayArgs) {
            arguments.put("loanId", loanId);
            arguments.put("additionalAutoPayArgs", additionalAutoPayArgs);
        }

        public ActionGlobalAutoPayFragment setInclusivePopUpTo(int inclusivePopUpTo) {
            arguments.put("inclusivePopUpTo", inclusivePopUpTo);
            return this;
        }

        @Override
        public Bundle getArguments() {
            Bundle bundle = new Bundle();
            if (arguments.containsKey("loanId")) {
                bundle.putString("loanId", (String) arguments.get("loanId"));
            }
            // A null additionalAutoPayArgs takes the putParcelable branch because of the null
            // test, whatever interfaces the class implements.
            if (arguments.containsKey("additionalAutoPayArgs")) {
                AdditionalAutoPayArgs additionalAutoPayArgs = (AdditionalAutoPayArgs) arguments
                        .get("additionalAutoPayArgs");
                if (Parcelable.class.isAssignableFrom(AdditionalAutoPayArgs.class)
                        || additionalAutoPayArgs == null) {
                    bundle.putParcelable("additionalAutoPayArgs",
                            Parcelable.class.cast(additionalAutoPayArgs));
                } else if (Serializable.class
                        .isAssignableFrom(AdditionalAutoPayArgs.class)) {
                    bundle.putSerializable("additionalAutoPayArgs",
                            Serializable.class.cast(additionalAutoPayArgs));
                } else {
                    // Thrown only for a non-null value whose class implements neither Parcelable
                    // nor Serializable.
                    throw new UnsupportedOperationException(
                            AdditionalAutoPayArgs.class.getName() +
                                    " must implement Parcelable or Serializable or must be an Enum.");
                }
            }
            // Written as 0 when never set, matching what getInclusivePopUpTo returns.
            if (arguments.containsKey("inclusivePopUpTo")) {
                bundle.putInt("inclusivePopUpTo", (Integer) arguments.get("inclusivePopUpTo"));
            } else {
                bundle.putInt("inclusivePopUpTo", 0);
            }
            return bundle;
        }

        @Override
        public int getActionId() {
            return BklibResourceIds.action_global_autoPayFragment;
        }

        public String getLoanId() {
            return (String) arguments.get("loanId");
        }

        public AdditionalAutoPayArgs getAdditionalAutoPayArgs() {
            return (AdditionalAutoPayArgs) arguments.get("additionalAutoPayArgs");
        }

        /**
         * Unboxes the value once it has been set and returns 0 while the key is absent, the same
         * default getArguments writes.
         */
        public int getInclusivePopUpTo() {
            Integer inclusivePopUpTo = (Integer) arguments.get("inclusivePopUpTo");
            return inclusivePopUpTo != null ? inclusivePopUpTo : 0;
        }

        /**
         * As with the enroll directions, setting inclusivePopUpTo to 0 explicitly makes an
         * instance unequal to an otherwise identical one that never had it set.
         */
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            ActionGlobalAutoPayFragment that = (ActionGlobalAutoPayFragment) object;
            if (arguments.containsKey("loanId") != that.arguments
                    .containsKey("loanId")) {
                return false;
            }
            if (getLoanId() != null ? !getLoanId().equals(that.getLoanId())
                    : that.getLoanId() != null) {
                return false;
            }
            if (arguments.containsKey("additionalAutoPayArgs") != that.arguments
                    .containsKey("additionalAutoPayArgs")) {
                return false;
            }
            if (getAdditionalAutoPayArgs() != null ? !getAdditionalAutoPayArgs()
                    .equals(that.getAdditionalAutoPayArgs())
                    : that.getAdditionalAutoPayArgs() != null) {
                return false;
            }
            if (arguments.containsKey("inclusivePopUpTo") != that.arguments
                    .containsKey("inclusivePopUpTo")) {
                return false;
            }
            if (getInclusivePopUpTo() != that.getInclusivePopUpTo()) {
                return false;
            }
            return getActionId() == that.getActionId();
        }

        /**
         * Mixes loanId, additionalAutoPayArgs, inclusivePopUpTo and the action id in that order;
         * changing the order changes every hash value.
         */
        public int hashCode() {
            int result = 1;
            result = 31 * result + (getLoanId() != null ? getLoanId().hashCode() : 0);
            result = 31 * result + (getAdditionalAutoPayArgs() != null
                    ? getAdditionalAutoPayArgs().hashCode()
                    : 0);
            result = 31 * result + getInclusivePopUpTo();
            result = 31 * result + getActionId();
            return result;
        }

        public String toString() {
            return "ActionGlobalAutoPayFragment(actionId=" + getActionId() + "){" +
                    "loanId=" + getLoanId() + ", " +
                    "additionalAutoPayArgs=" + getAdditionalAutoPayArgs() + ", " +
                    "inclusivePopUpTo=" + getInclusivePopUpTo() +
                    "}";
        }
    }

    /**
     * Directions for the home equity action. Its one argument, startOnHeloc, is optional, so the
     * private constructor takes nothing and the map starts empty.
     */
    public static class ActionGlobalHomeEquityFragment implements NavDirections {
        private final HashMap arguments = new HashMap();

        private ActionGlobalHomeEquityFragment() {
        }

        /**
         * Autoboxes to Boolean and returns this, so it chains on actionHomeEquity().
         */
        public ActionGlobalHomeEquityFragment setStartOnHeloc(boolean startOnHeloc) {
            arguments.put("startOnHeloc", startOnHeloc);
            return this;
        }

        @Override
        public Bundle getArguments() {
            Bundle bundle = new Bundle();
            if (arguments.containsKey("startOnHeloc")) {
                // The cast holds because only setStartOnHeloc writes this key.
                bundle.putBoolean("startOnHeloc", (Boolean) arguments.get("startOnHeloc"));
            } else {
                // Default written when the setter was never called, so the key is always present
                // in the Bundle.
                bundle.putBoolean("startOnHeloc", false);
            }
            return bundle;
        }

        @Override
        public int getActionId() {
            return BklibResourceIds.action_global_homeEquityFragment;
        }

        /**
         * Falls back to false when unset, matching the Bundle default.
         */
        public boolean getStartOnHeloc() {
            Boolean startOnHeloc = (Boolean) arguments.get("startOnHeloc");
            return startOnHeloc != null ? startOnHeloc : false;
        }

        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            ActionGlobalHomeEquityFragment that = (ActionGlobalHomeEquityFragment) object;
            // Because of this presence check, setStartOnHeloc(false) and no call at all give
            // unequal objects, although both read as false.
            if (arguments.containsKey("startOnHeloc") != that.arguments
                    .containsKey("startOnHeloc")) {
                return false;
            }
            if (getStartOnHeloc() != that.getStartOnHeloc()) {
                return false;
            }
            return getActionId() == that.getActionId();
        }

        public int hashCode() {
            int result = 1;
            // Worked example: with startOnHeloc true, result becomes 31 * 1 + 1 = 32, then 31 * 32
            // + actionId = 992 + actionId. With false it is 31, then 961 + actionId.
            result = 31 * result + (getStartOnHeloc() ? 1 : 0);
            result = 31 * result + getActionId();
            return result;
        }

        public String toString() {
            return "ActionGlobalHomeEquityFragment(actionId=" + getActionId() + "){" +
                    "startOnHeloc=" + getStartOnHeloc() +
                    "}";
        }
    }

    /**
     * Directions for the learn-more action, carrying two required strings.
     */
    public static class ActionGlobalLearnMoreFragment implements NavDirections {
        private final HashMap arguments = new HashMap();

        private ActionGlobalLearnMoreFragment(String title, String body) {
            // title is validated before anything is stored and body after title is stored, but a
            // throw from either leaves no object behind.
            if (title == null) {
                throw new IllegalArgumentException(
                        "Argument \"title\" is marked as non-null but was passed a null value.");
            }
            arguments.put("title", title);
            if (body == null) {
                throw new IllegalArgumentException(
                        "Argument \"body\" is marked as non-null but was passed a null value.");
            }
            arguments.put("body", body);
        }

        @Override
        public Bundle getArguments() {
            Bundle bundle = new Bundle();
            // Always true for a constructed instance, since the constructor either puts both keys
            // or throws.
            if (arguments.containsKey("title")) {
                bundle.putString("title", (String) arguments.get("title"));
            }
            if (arguments.containsKey("body")) {
                bundle.putString("body", (String) arguments.get("body"));
            }
            return bundle;
        }

        @Override
        public int getActionId() {
            return BklibResourceIds.action_global_learnMoreFragment;
        }

        /**
         * Never null for a constructed instance, because the constructor rejects null.
         */
        public String getTitle() {
            return (String) arguments.get("title");
        }

        public String getBody() {
            return (String) arguments.get("body");
        }

        /**
         * Compares title, then body, each with String.equals, then the action id.
         */
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            ActionGlobalLearnMoreFragment that = (ActionGlobalLearnMoreFragment) object;
            if (arguments.containsKey("title") != that.arguments
                    .containsKey("title")) {
                return false;
            }
            if (getTitle() != null ? !getTitle().equals(that.getTitle())
                    : that.getTitle() != null) {
                return false;
            }
            if (arguments.containsKey("body") != that.arguments
                    .containsKey("body")) {
                return false;
            }
            if (getBody() != null ? !getBody().equals(that.getBody())
                    : that.getBody() != null) {
                return false;
            }
            return getActionId() == that.getActionId();
        }

        public int hashCode() {
            int result = 1;
            // title is mixed in before body, so swapping the two strings generally changes the
            // hash.
            result = 31 * result + (getTitle() != null ? getTitle().hashCode() : 0);
            result = 31 * result + (getBody() != null ? getBody().hashCode() : 0);
            result = 31 * result + getActionId();
            return result;
        }

        public String toString() {
            return "ActionGlobalLearnMoreFragment(actionId=" + getActionId() + "){" +
                    "title=" + getTitle() + ", " +
                    "body=" + getBody() +
                    "}";
        }
    }

    /**
     * Directions for the learning-center detail action, with one required string.
     */
    public static class ActionGlobalLearningCenterDetailFragment implements NavDirections {
        private final HashMap arguments = new HashMap();

        private ActionGlobalLearningCenterDetailFragment(String itemIdentifier) {
            // Rejects null before storing, so getItemIdentifier never returns null for a
            // constructed instance.
            if (itemIdentifier == null) {
                throw new IllegalArgumentException(
                        "Argument \"itemIdentifier\" is marked as non-null but was passed a null value.");
            }
            arguments.put("itemIdentifier", itemIdentifier);
        }

        @Override
        public Bundle getArguments() {
            Bundle bundle = new Bundle();
            if (arguments.containsKey("itemIdentifier")) {
                // Written as a plain string; it is passed through without any format check.
                bundle.putString("itemIdentifier", (String) arguments.get("itemIdentifier"));
            }
            return bundle;
        }

        @Override
        public int getActionId() {
            return BklibResourceIds.action_global_learningCenterDetailFragment;
        }

        public String getItemIdentifier() {
            return (String) arguments.get("itemIdentifier");
        }

        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            ActionGlobalLearningCenterDetailFragment that = (ActionGlobalLearningCenterDetailFragment) object;
            if (arguments.containsKey("itemIdentifier") != that.arguments
                    .containsKey("itemIdentifier")) {
                return false;
            }
            if (getItemIdentifier() != null ? !getItemIdentifier()
                    .equals(that.getItemIdentifier()) : that.getItemIdentifier() != null) {
                return false;
            }
            return getActionId() == that.getActionId();
        }

        public int hashCode() {
            int result = 1;
            // With h as the identifier's String hash, the result is 31 * (31 * 1 + h) + actionId,
            // that is 31 * (31 + h) + actionId.
            result = 31 * result + (getItemIdentifier() != null ? getItemIdentifier().hashCode() : 0);
            result = 31 * result + getActionId();
            return result;
        }

        public String toString() {
            return "ActionGlobalLearningCenterDetailFragment(actionId=" + getActionId() + "){" +
                    "itemIdentifier=" + getItemIdentifier() +
                    "}";
        }
    }

    /**
     * Directions carrying only loanId, which may be null.
     */
    public static class ActionGlobalLossMitContactFragment implements NavDirections {
        private final HashMap arguments = new HashMap();

        private ActionGlobalLossMitContactFragment(String loanId) {
            // No null check, so a null loanId is stored and later written to the Bundle as a null
            // string under the key.
            arguments.put("loanId", loanId);
        }

        @Override
        public Bundle getArguments() {
            Bundle bundle = new Bundle();
            if (arguments.containsKey("loanId")) {
                bundle.putString("loanId", (String) arguments.get("loanId"));
            }
            return bundle;
        }

        @Override
        public int getActionId() {
            return BklibResourceIds.action_global_lossMitContactFragment;
        }

        public String getLoanId() {
            return (String) arguments.get("loanId");
        }

        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            ActionGlobalLossMitContactFragment that = (ActionGlobalLossMitContactFragment) object;
            // The constructor always puts loanId, so for two instances of this class the presence
            // test always agrees and the value comparison decides.
            if (arguments.containsKey("loanId") != that.arguments
                    .containsKey("loanId")) {
                return false;
            }
            if (getLoanId() != null ? !getLoanId().equals(that.getLoanId())
                    : that.getLoanId() != null) {
                return false;
            }
            return getActionId() == that.getActionId();
        }

        public int hashCode() {
            int result = 1;
            // A null loanId contributes 0, giving 31 * 31 + actionId = 961 + actionId.
            result = 31 * result + (getLoanId() != null ? getLoanId().hashCode() : 0);
            result = 31 * result + getActionId();
            return result;
        }

        public String toString() {
            return "ActionGlobalLossMitContactFragment(actionId=" + getActionId() + "){" +
                    "loanId=" + getLoanId() +
                    "}";
        }
    }

    /**
     * Directions for the news card detail action: an index plus a required card type.
     */
    public static class ActionGlobalNewsCardDetailFragment implements NavDirections {
        private final HashMap arguments = new HashMap();

        private ActionGlobalNewsCardDetailFragment(int cardIndex, NewsCardType newsCardType) {
            // cardIndex is boxed to Integer before newsCardType is checked; a null type still
            // throws and the object is discarded.
            arguments.put("cardIndex", cardIndex);
            if (newsCardType == null) {
                throw new IllegalArgumentException(
                        "Argument \"newsCardType\" is marked as non-null but was passed a null value.");
            }
            arguments.put("newsCardType", newsCardType);
        }

        @Override
        public Bundle getArguments() {
            Bundle bundle = new Bundle();
            if (arguments.containsKey("cardIndex")) {
                // The key always holds the boxed cardIndex from the constructor, so the cast never
                // sees null. Any int, negative included, is passed through unchecked.
                bundle.putInt("cardIndex", (Integer) arguments.get("cardIndex"));
            }
            if (arguments.containsKey("newsCardType")) {
                NewsCardType newsCardType = (NewsCardType) arguments
                        .get("newsCardType");
                // newsCardType is never null after construction, so the branch follows from the
                // type alone: Parcelable first, otherwise Serializable, which covers an enum.
                if (Parcelable.class.isAssignableFrom(NewsCardType.class)
                        || newsCardType == null) {
                    bundle.putParcelable("newsCardType", Parcelable.class.cast(newsCardType));
                } else if (Serializable.class.isAssignableFrom(NewsCardType.class)) {
                    bundle.putSerializable("newsCardType",
                            Serializable.class.cast(newsCardType));
                } else {
                    throw new UnsupportedOperationException(
                            NewsCardType.class.getName()
                                    + " must implement Parcelable or Serializable or must be an Enum.");
                }
            }
            return bundle;
        }

        @Override
        public int getActionId() {
            return BklibResourceIds.action_global_newsCardDetailFragment;
        }

        public int getCardIndex() {
            // Unboxing works because the constructor always stores a non-null Integer; a missing
            // key would make it throw NullPointerException.
            return (Integer) arguments.get("cardIndex");
        }

        public NewsCardType getNewsCardType() {
            return (NewsCardType) arguments.get("newsCardType");
        }

        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            ActionGlobalNewsCardDetailFragment that = (ActionGlobalNewsCardDetailFragment) object;
            if (arguments.containsKey("cardIndex") != that.arguments
                    .containsKey("cardIndex")) {
                return false;
            }
            // A primitive comparison; cardIndex is compared before the card type.
            if (getCardIndex() != that.getCardIndex()) {
                return false;
            }
            if (arguments.containsKey("newsCardType") != that.arguments
                    .containsKey("newsCardType")) {
                return false;
            }
            if (getNewsCardType() != null ? !getNewsCardType().equals(that.getNewsCardType())
                    : that.getNewsCardType() != null) {
                return false;
            }
            return getActionId() == that.getActionId();
        }

        public int hashCode() {
            int result = 1;
            // Example: cardIndex 2 with a type hash t gives 31 * 1 + 2 = 33, then 31 * 33 + t =
            // 1023 + t, then 31 * (1023 + t) + actionId.
            result = 31 * result + getCardIndex();
            result = 31 * result + (getNewsCardType() != null ? getNewsCardType().hashCode() : 0);
            result = 31 * result + getActionId();
            return result;
        }

        public String toString() {
            return "ActionGlobalNewsCardDetailFragment(actionId=" + getActionId() + "){" +
                    "cardIndex=" + getCardIndex() + ", " +
                    "newsCardType=" + getNewsCardType() +
                    "}";
        }
    }

    /**
     * Directions for the news card list action, holding only a required NewsCardType.
     */
    public static class ActionGlobalNewsCardListFragment implements NavDirections {
        private final HashMap arguments = new HashMap();

        private ActionGlobalNewsCardListFragment(NewsCardType newsCardType) {
            // Null is rejected here, so the null test in getArguments never sees a null value for
            // this class.
            if (newsCardType == null) {
                throw new IllegalArgumentException(
                        "Argument \"newsCardType\" is marked as non-null but was passed a null value.");
            }
            arguments.put("newsCardType", newsCardType);
        }

        @Override
        public Bundle getArguments() {
            Bundle bundle = new Bundle();
            if (arguments.containsKey("newsCardType")) {
                NewsCardType newsCardType = (NewsCardType) arguments
                        .get("newsCardType");
                // Same Parcelable-then-Serializable choice as in the detail directions, decided by
                // the declared type.
                if (Parcelable.class.isAssignableFrom(NewsCardType.class)
                        || newsCardType == null) {
                    bundle.putParcelable("newsCardType", Parcelable.class.cast(newsCardType));
                } else if (Serializable.class.isAssignableFrom(NewsCardType.class)) {
                    bundle.putSerializable("newsCardType",
                            Serializable.class.cast(newsCardType));
                } else {
                    throw new UnsupportedOperationException(
                            NewsCardType.class.getName()
                                    + " must implement Parcelable or Serializable or must be an Enum.");
                }
            }
            return bundle;
        }

        @Override
        public int getActionId() {
            return BklibResourceIds.action_global_newsCardListFragment;
        }

        public NewsCardType getNewsCardType() {
            return (NewsCardType) arguments.get("newsCardType");
        }

        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            ActionGlobalNewsCardListFragment that = (ActionGlobalNewsCardListFragment) object;
            if (arguments.containsKey("newsCardType") != that.arguments
                    .containsKey("newsCardType")) {
                return false;
            }
            if (getNewsCardType() != null ? !getNewsCardType().equals(that.getNewsCardType())
                    : that.getNewsCardType() != null) {
                return false;
            }
            return getActionId() == that.getActionId();
        }

        public int hashCode() {
            int result = 1;
            result = 31 * result + (getNewsCardType() != null ? getNewsCardType().hashCode() : 0);
            result = 31 * result + getActionId();
            return result;
        }

        public String toString() {
            return "ActionGlobalNewsCardListFragment(actionId=" + getActionId() + "){" +
                    "newsCardType=" + getNewsCardType() +
                    "}";
        }
    }

    /**
     * Directions for the pay action, with three values that are never null-checked.
     */
    public static class ActionGlobalPayFragment implements NavDirections {
        private final HashMap arguments = new HashMap();

        private ActionGlobalPayFragment(String loanId,
                AdditionalPaymentArgs additionalPaymentInfo, String effectiveDate) {
            // All three keys are put even when a value is null, so getArguments writes all three
            // to the Bundle.
            arguments.put("loanId", loanId);
            arguments.put("additionalPaymentInfo", additionalPaymentInfo);
            arguments.put("effectiveDate", effectiveDate);
        }

        @Override
        public Bundle getArguments() {
            Bundle bundle = new Bundle();
            if (arguments.containsKey("loanId")) {
                bundle.putString("loanId", (String) arguments.get("loanId"));
            }
            if (arguments.containsKey("additionalPaymentInfo")) {
                AdditionalPaymentArgs additionalPaymentInfo = (AdditionalPaymentArgs) arguments
                        .get("additionalPaymentInfo");
                // A null additionalPaymentInfo goes through putParcelable as a null value.
                if (Parcelable.class.isAssignableFrom(AdditionalPaymentArgs.class)
                        || additionalPaymentInfo == null) {
                    bundle.putParcelable("additionalPaymentInfo",
                            Parcelable.class.cast(additionalPaymentInfo));
                } else if (Serializable.class
                        .isAssignableFrom(AdditionalPaymentArgs.class)) {
                    bundle.putSerializable("additionalPaymentInfo",
                            Serializable.class.cast(additionalPaymentInfo));
                } else {
                    throw new UnsupportedOperationException(
                            AdditionalPaymentArgs.class.getName() +
                            " must implement Parcelable or Serializable or must be an Enum.");
                }
            }
            // effectiveDate is passed on as a String; no format is parsed or checked here.
            if (arguments.containsKey("effectiveDate")) {
                bundle.putString("effectiveDate", (String) arguments.get("effectiveDate"));
            }
            return bundle;
        }

        @Override
        public int getActionId() {
            return BklibResourceIds.action_global_payFragment;
        }

        public String getLoanId() {
            return (String) arguments.get("loanId");
        }

        public AdditionalPaymentArgs getAdditionalPaymentInfo() {
            return (AdditionalPaymentArgs) arguments.get("additionalPaymentInfo");
        }

        public String getEffectiveDate() {
            return (String) arguments.get("effectiveDate");
        }

        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            ActionGlobalPayFragment that = (ActionGlobalPayFragment) object;
            if (arguments.containsKey("loanId") != that.arguments
                    .containsKey("loanId")) {
                return false;
            }
            if (getLoanId() != null ? !getLoanId().equals(that.getLoanId())
                    : that.getLoanId() != null) {
                return false;
            }
            if (arguments.containsKey("additionalPaymentInfo") != that.arguments
                    .containsKey("additionalPaymentInfo")) {
                return false;
            }
            if (getAdditionalPaymentInfo() != null ? !getAdditionalPaymentInfo()
                    .equals(that.getAdditionalPaymentInfo())
                    : that.getAdditionalPaymentInfo() != null) {
                return false;
            }
            if (arguments.containsKey("effectiveDate") != that.arguments
                    .containsKey("effectiveDate")) {
                return false;
            }
            // Dates are compared as strings with String.equals, so only identical character
            // sequences match.
            if (getEffectiveDate() != null ? !getEffectiveDate().equals(that.getEffectiveDate())
                    : that.getEffectiveDate() != null) {
                return false;
            }
            return getActionId() == that.getActionId();
        }

        public int hashCode() {
            int result = 1;
            result = 31 * result + (getLoanId() != null ? getLoanId().hashCode() : 0);
            result = 31 * result + (getAdditionalPaymentInfo() != null
                    ? getAdditionalPaymentInfo().hashCode()
                    : 0);
            result = 31 * result + (getEffectiveDate() != null ? getEffectiveDate().hashCode() : 0);
            result = 31 * result + getActionId();
            return result;
        }

        public String toString() {
            return "ActionGlobalPayFragment(actionId=" + getActionId() + "){" +
                    "loanId=" + getLoanId() + ", " +
                    "additionalPaymentInfo=" + getAdditionalPaymentInfo() + ", " +
                    "effectiveDate=" + getEffectiveDate() +
                    "}";
        }
    }

    /**
     * Directions for the payment method action: a loan id, an optional preselected Account and a
     * selectability flag.
     */
    public static class ActionGlobalPaymentMethodFragment implements NavDirections {
        private final HashMap arguments = new HashMap();

        private ActionGlobalPaymentMethodFragment(String loanId, Account selectedAccount,
                boolean isAccountSelectable) {
            arguments.put("loanId", loanId);
            arguments.put("selectedAccount", selectedAccount);
            // Boxed to Boolean; the key is present from construction onward.
            arguments.put("isAccountSelectable", isAccountSelectable);
        }

        @Override
        public Bundle getArguments() {
            Bundle bundle = new Bundle();
            if (arguments.containsKey("loanId")) {
                bundle.putString("loanId", (String) arguments.get("loanId"));
            }
            if (arguments.containsKey("selectedAccount")) {
                Account selectedAccount = (Account) arguments
                        .get("selectedAccount");
                // The choice follows Account's declared type, and a null selectedAccount always
                // takes putParcelable.
                if (Parcelable.class.isAssignableFrom(Account.class)
                        || selectedAccount == null) {
                    bundle.putParcelable("selectedAccount",
                            Parcelable.class.cast(selectedAccount));
                } else if (Serializable.class.isAssignableFrom(Account.class)) {
                    bundle.putSerializable("selectedAccount",
                            Serializable.class.cast(selectedAccount));
                } else {
                    throw new UnsupportedOperationException(
                            Account.class.getName()
                                    + " must implement Parcelable or Serializable or must be an Enum.");
                }
            }
            // Always true for a constructed instance, since the constructor stores the flag.
            if (arguments.containsKey("isAccountSelectable")) {
                bundle.putBoolean("isAccountSelectable",
                        (Boolean) arguments.get("isAccountSelectable"));
            }
            return bundle;
        }

        @Override
        public int getActionId() {
            return BklibResourceIds.action_global_paymentMethodFragment;
        }

        public String getLoanId() {
            return (String) arguments.get("loanId");
        }

        public Account getSelectedAccount() {
            return (Account) arguments.get("selectedAccount");
        }

        public boolean getIsAccountSelectable() {
            // Unboxes the stored Boolean, which the constructor guarantees is non-null.
            return (Boolean) arguments.get("isAccountSelectable");
        }

        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            ActionGlobalPaymentMethodFragment that = (ActionGlobalPaymentMethodFragment) object;
            if (arguments.containsKey("loanId") != that.arguments
                    .containsKey("loanId")) {
                return false;
            }
            if (getLoanId() != null ? !getLoanId().equals(that.getLoanId())
                    : that.getLoanId() != null) {
                return false;
            }
            if (arguments.containsKey("selectedAccount") != that.arguments
                    .containsKey("selectedAccount")) {
                return false;
            }
            if (getSelectedAccount() != null ? !getSelectedAccount()
                    .equals(that.getSelectedAccount())
                    : that.getSelectedAccount() != null) {
                return false;
            }
            if (arguments.containsKey("isAccountSelectable") != that.arguments
                    .containsKey("isAccountSelectable")) {
                return false;
            }
            if (getIsAccountSelectable() != that.getIsAccountSelectable()) {
                return false;
            }
            return getActionId() == that.getActionId();
        }

        public int hashCode() {
            int result = 1;
            result = 31 * result + (getLoanId() != null ? getLoanId().hashCode() : 0);
            result = 31 * result + (getSelectedAccount() != null ? getSelectedAccount().hashCode()
                    : 0);
            // The flag contributes 1 for true and 0 for false.
            result = 31 * result + (getIsAccountSelectable() ? 1 : 0);
            result = 31 * result + getActionId();
            return result;
        }

        public String toString() {
            return "ActionGlobalPaymentMethodFragment(actionId=" + getActionId() + "){" +
                    "loanId=" + getLoanId() + ", " +
                    "selectedAccount=" + getSelectedAccount() + ", " +
                    "isAccountSelectable=" + getIsAccountSelectable() +
                    "}";
        }
    }

    /**
     * Same shape as ActionGlobalLossMitContactFragment, a single nullable loanId, but with its own
     * action id.
     */
    public static class ActionGlobalReducePaymentsFragment implements NavDirections {
        private final HashMap arguments = new HashMap();

        private ActionGlobalReducePaymentsFragment(String loanId) {
            // loanId is stored even when null, and getArguments then writes a null string under
            // the key.
            arguments.put("loanId", loanId);
        }

        @Override
        public Bundle getArguments() {
            Bundle bundle = new Bundle();
            if (arguments.containsKey("loanId")) {
                bundle.putString("loanId", (String) arguments.get("loanId"));
            }
            return bundle;
        }

        @Override
        public int getActionId() {
            return BklibResourceIds.action_global_reducePaymentsFragment;
        }

        public String getLoanId() {
            return (String) arguments.get("loanId");
        }

        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            ActionGlobalReducePaymentsFragment that = (ActionGlobalReducePaymentsFragment) object;
            if (arguments.containsKey("loanId") != that.arguments
                    .containsKey("loanId")) {
                return false;
            }
            if (getLoanId() != null ? !getLoanId().equals(that.getLoanId())
                    : that.getLoanId() != null) {
                return false;
            }
            // The action id is the same constant for every instance of this class, so two
            // instances are equal exactly when their loanIds are equal or both null.
            return getActionId() == that.getActionId();
        }

        public int hashCode() {
            int result = 1;
            // Example: a null loanId gives 31 * 1 + 0 = 31, then 31 * 31 + actionId = 961 +
            // actionId.
            result = 31 * result + (getLoanId() != null ? getLoanId().hashCode() : 0);
            result = 31 * result + getActionId();
            return result;
        }

        public String toString() {
            // For logs and debugging; a null loanId prints as "null".
            return "ActionGlobalReducePaymentsFragment(actionId=" + getActionId() + "){" +
                    "loanId=" + getLoanId() +
                    "}";
        }
    }
}
