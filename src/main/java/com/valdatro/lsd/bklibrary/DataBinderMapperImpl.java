/*
 * Turns an inflated root view, or a group of root views, plus an Android layout resource id into
 * the matching ViewDataBinding object for one of 61 layouts. A static SparseIntArray is filled
 * once when the class is initialized and translates each resource id from LayoutIds into a small
 * local id. getDataBinder splits the local ids into ranges of 50 and hands each range to its own
 * switch method. Each case checks that the root view's tag names the expected layout before it
 * builds that layout's binding class. An unknown resource id yields null, while a known id whose
 * view has an absent or mismatched tag throws. Three layouts, local ids 33 to 35, can also be
 * built from an array of root views, and collectDependencies links in one further mapper from the
 * androidx base adapters.
 */
package com.valdatro.lsd.bklibrary;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.valdatro.lsd.bklibrary.databinding.BklibCardviewContactUsBindingImpl;
import com.valdatro.lsd.bklibrary.databinding.BklibCardviewContactUsLossMitBindingImpl;
import com.valdatro.lsd.bklibrary.databinding.BklibCardviewLossmitBindingImpl;
import com.valdatro.lsd.bklibrary.databinding.BklibDialogPaymentConfirmedBindingImpl;
import com.valdatro.lsd.bklibrary.databinding.BklibDialogPayoffQuoteSuccessBindingImpl;
import com.valdatro.lsd.bklibrary.databinding.BklibFragmentAlertBindingImpl;
import com.valdatro.lsd.bklibrary.databinding.BklibFragmentCallbackHistoryBindingImpl;
import com.valdatro.lsd.bklibrary.databinding.BklibFragmentCallbackSetupBindingImpl;
import com.valdatro.lsd.bklibrary.databinding.BklibFragmentContactInfoBindingImpl;
import com.valdatro.lsd.bklibrary.databinding.BklibFragmentContactUsBindingImpl;
import com.valdatro.lsd.bklibrary.databinding.BklibFragmentDashboardBindingImpl;
import com.valdatro.lsd.bklibrary.databinding.BklibFragmentDocumentCenterCategoryBindingImpl;
import com.valdatro.lsd.bklibrary.databinding.BklibFragmentHomeEquityBindingImpl;
import com.valdatro.lsd.bklibrary.databinding.BklibFragmentHomeEquityLineOfCreditBindingImpl;
import com.valdatro.lsd.bklibrary.databinding.BklibFragmentLearningCenterBindingImpl;
import com.valdatro.lsd.bklibrary.databinding.BklibFragmentLearningCenterDetailBindingImpl;
import com.valdatro.lsd.bklibrary.databinding.BklibFragmentListDocumentsBindingImpl;
import com.valdatro.lsd.bklibrary.databinding.BklibFragmentLossMitContactBindingImpl;
import com.valdatro.lsd.bklibrary.databinding.BklibFragmentManageLoanInformationBindingImpl;
import com.valdatro.lsd.bklibrary.databinding.BklibFragmentManageLoanInformationEditAddressBindingImpl;
import com.valdatro.lsd.bklibrary.databinding.BklibFragmentManageLoanInformationEditEmailAddressBindingImpl;
import com.valdatro.lsd.bklibrary.databinding.BklibFragmentManageLoanInformationEditPhoneBindingImpl;
import com.valdatro.lsd.bklibrary.databinding.BklibFragmentMessageCenterBindingImpl;
import com.valdatro.lsd.bklibrary.databinding.BklibFragmentMessageCenterNewMessageBindingImpl;
import com.valdatro.lsd.bklibrary.databinding.BklibFragmentMessageThreadBindingImpl;
import com.valdatro.lsd.bklibrary.databinding.BklibFragmentMessageThreadHeaderBindingImpl;
import com.valdatro.lsd.bklibrary.databinding.BklibFragmentPayPaymentMethodDetailBindingImpl;
import com.valdatro.lsd.bklibrary.databinding.BklibFragmentPayoffGenerateQuoteBindingImpl;
import com.valdatro.lsd.bklibrary.databinding.BklibFragmentPromiseToPayBindingImpl;
import com.valdatro.lsd.bklibrary.databinding.BklibFragmentSettingsMyLoansBindingImpl;
import com.valdatro.lsd.bklibrary.databinding.BklibFragmentSuspenseBalanceLearnMoreBindingImpl;
import com.valdatro.lsd.bklibrary.databinding.BklibFragmentWebviewBindingImpl;
import com.valdatro.lsd.bklibrary.databinding.BklibLayoutChangePasswordBindingImpl;
import com.valdatro.lsd.bklibrary.databinding.BklibLayoutLoanHomeEquityBindingImpl;
import com.valdatro.lsd.bklibrary.databinding.BklibLayoutLoanPickerHeaderBindingImpl;
import com.valdatro.lsd.bklibrary.databinding.BklibListItemDocumentCenterBindingImpl;
import com.valdatro.lsd.bklibrary.databinding.BklibListItemDocumentListBindingImpl;
import com.valdatro.lsd.bklibrary.databinding.BklibListItemDocumentLoanHeaderListBindingImpl;
import com.valdatro.lsd.bklibrary.databinding.BklibListItemHomeEquityOptionalCoverageBindingImpl;
import com.valdatro.lsd.bklibrary.databinding.BklibListItemManageLoanInformationPhoneBindingImpl;
import com.valdatro.lsd.bklibrary.databinding.BklibListItemMessageCenterThreadBindingImpl;
import com.valdatro.lsd.bklibrary.databinding.BklibListItemMessageThreadMessageBindingImpl;
import com.valdatro.lsd.bklibrary.databinding.BklibListItemMyLoanManagerBindingImpl;
import com.valdatro.lsd.bklibrary.databinding.BklibListItemMyLoanManagerHeaderBindingImpl;
import com.valdatro.lsd.bklibrary.databinding.BklibListItemOptionalCoverageBindingImpl;
import com.valdatro.lsd.bklibrary.databinding.BklibListItemOptionalCoverageHeaderBindingImpl;
import com.valdatro.lsd.bklibrary.databinding.BklibListItemOptionalCoverageRowBindingImpl;
import com.valdatro.lsd.bklibrary.databinding.BklibListItemPromiseBindingImpl;
import com.valdatro.lsd.bklibrary.databinding.ContactInfoUpdateFragmentBindingImpl;
import com.valdatro.lsd.bklibrary.databinding.DisasterLoanSelectionFragmentBindingImpl;
import com.valdatro.lsd.bklibrary.databinding.DocumentDeliveryListFragmentBindingImpl;
import com.valdatro.lsd.bklibrary.databinding.DocumentDeliveryListItemBindingImpl;
import com.valdatro.lsd.bklibrary.databinding.DocumentDeliveryUpdateFragmentBindingImpl;
import com.valdatro.lsd.bklibrary.databinding.FragmentDocumentCenterWebviewBindingImpl;
import com.valdatro.lsd.bklibrary.databinding.FragmentScheduleCallbackBindingImpl;
import com.valdatro.lsd.bklibrary.databinding.FragmentScheduleCallbackCompleteBindingImpl;
import com.valdatro.lsd.bklibrary.databinding.LayoutAlertsAndNotificationsBindingImpl;
import com.valdatro.lsd.bklibrary.databinding.MfaVerificationDialogFragmentBindingImpl;
import com.valdatro.lsd.bklibrary.databinding.RepaymentConfirmedFragmentBindingImpl;
import com.valdatro.lsd.bklibrary.databinding.SimpleListItemBindingImpl;
import com.valdatro.lsd.bklibrary.databinding.VerifyRepaymentFragmentBindingImpl;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps no per-instance state: every lookup reads the shared static layoutIds table, so any number
 * of instances give the same answers. Adding a layout means four changes: a new put in the static
 * block, a case in the group method chosen by (localId - 1) / 50, a group branch in getDataBinder
 * if that group is new, and, for layouts whose binding takes a View array, a case in the array
 * overload.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  // Maps layout resource ids to local ids 1..61
  private static final SparseIntArray layoutIds = new SparseIntArray(61);

  /**
   * Handles local ids 1 to 50. It is reached only from getDataBinder, after the tag has been
   * checked for null, so tag is never null here. Each case either returns a new binding built on
   * the given view or throws.
   */
  private final ViewDataBinding createFirstGroupBinding(DataBindingComponent component, View view,
      int mLayoutId, Object tag) {
    // mLayoutId is the local id from layoutIds, not the Android resource id. Passing a raw
    // resource id here would fall through every case.
    switch(mLayoutId) {
      // Local id 1 comes from the put for LayoutIds.bklib_cardview_contact_us in the static block.
      // Every case below pairs a local id with its layout the same way, so the numbers in the
      // switch and in the block must change together.
      case 1: {
        // The comparison is called on the string literal, so a tag that is not a String, or a
        // String that differs by even one character, gives false instead of a ClassCastException.
        if ("layout/bklib_cardview_contact_us_0".equals(tag)) {
          return new BklibCardviewContactUsBindingImpl(component, view);
        }
        // A known layout id whose view carries the wrong tag is treated as an error, not as "not
        // mine": the exception stops the search instead of returning null. The received tag is
        // placed in the message to show what the view actually held.
        throw new IllegalArgumentException("The tag for bklib_cardview_contact_us is invalid. Received: " + tag);
      }
      case 2: {
        if ("layout/bklib_cardview_contact_us_loss_mit_0".equals(tag)) {
          return new BklibCardviewContactUsLossMitBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for bklib_cardview_contact_us_loss_mit is invalid. Received: " + tag);
      }
      case 3: {
        if ("layout/bklib_cardview_lossmit_0".equals(tag)) {
          return new BklibCardviewLossmitBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for bklib_cardview_lossmit is invalid. Received: " + tag);
      }
      case 4: {
        if ("layout/bklib_dialog_payment_confirmed_0".equals(tag)) {
          return new BklibDialogPaymentConfirmedBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for bklib_dialog_payment_confirmed is invalid. Received: " + tag);
      }
      case 5: {
        if ("layout/bklib_dialog_payoff_quote_success_0".equals(tag)) {
          return new BklibDialogPayoffQuoteSuccessBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for bklib_dialog_payoff_quote_success is invalid. Received: " + tag);
      }
      case 6: {
        if ("layout/bklib_fragment_alert_0".equals(tag)) {
          return new BklibFragmentAlertBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for bklib_fragment_alert is invalid. Received: " + tag);
      }
      case 7: {
        if ("layout/bklib_fragment_callback_history_0".equals(tag)) {
          return new BklibFragmentCallbackHistoryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for bklib_fragment_callback_history is invalid. Received: " + tag);
      }
      case 8: {
        if ("layout/bklib_fragment_callback_setup_0".equals(tag)) {
          return new BklibFragmentCallbackSetupBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for bklib_fragment_callback_setup is invalid. Received: " + tag);
      }
      case 9: {
        if ("layout/bklib_fragment_contact_info_0".equals(tag)) {
          return new BklibFragmentContactInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for bklib_fragment_contact_info is invalid. Received: " + tag);
      }
      case 10: {
        if ("layout/bklib_fragment_contact_us_0".equals(tag)) {
          return new BklibFragmentContactUsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for bklib_fragment_contact_us is invalid. Received: " + tag);
      }
      case 11: {
        if ("layout/bklib_fragment_dashboard_0".equals(tag)) {
          return new BklibFragmentDashboardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for bklib_fragment_dashboard is invalid. Received: " + tag);
      }
      case 12: {
        if ("layout/bklib_fragment_document_center_category_0".equals(tag)) {
          return new BklibFragmentDocumentCenterCategoryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for bklib_fragment_document_center_category is invalid. Received: " + tag);
      }
      case 13: {
        if ("layout/bklib_fragment_home_equity_0".equals(tag)) {
          return new BklibFragmentHomeEquityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for bklib_fragment_home_equity is invalid. Received: " + tag);
      }
      case 14: {
        if ("layout/bklib_fragment_home_equity_line_of_credit_0".equals(tag)) {
          return new BklibFragmentHomeEquityLineOfCreditBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for bklib_fragment_home_equity_line_of_credit is invalid. Received: " + tag);
      }
      case 15: {
        if ("layout/bklib_fragment_learning_center_0".equals(tag)) {
          return new BklibFragmentLearningCenterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for bklib_fragment_learning_center is invalid. Received: " + tag);
      }
      case 16: {
        if ("layout/bklib_fragment_learning_center_detail_0".equals(tag)) {
          return new BklibFragmentLearningCenterDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for bklib_fragment_learning_center_detail is invalid. Received: " + tag);
      }
      case 17: {
        if ("layout/bklib_fragment_list_documents_0".equals(tag)) {
          return new BklibFragmentListDocumentsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for bklib_fragment_list_documents is invalid. Received: " + tag);
      }
      case 18: {
        if ("layout/bklib_fragment_loss_mit_contact_0".equals(tag)) {
          return new BklibFragmentLossMitContactBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for bklib_fragment_loss_mit_contact is invalid. Received: " + tag);
      }
      case 19: {
        if ("layout/bklib_fragment_manage_loan_information_0".equals(tag)) {
          return new BklibFragmentManageLoanInformationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for bklib_fragment_manage_loan_information is invalid. Received: " + tag);
      }
      case 20: {
        if ("layout/bklib_fragment_manage_loan_information_edit_address_0".equals(tag)) {
          return new BklibFragmentManageLoanInformationEditAddressBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for bklib_fragment_manage_loan_information_edit_address is invalid. Received: " + tag);
      }
      case 21: {
        if ("layout/bklib_fragment_manage_loan_information_edit_email_address_0".equals(tag)) {
          return new BklibFragmentManageLoanInformationEditEmailAddressBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for bklib_fragment_manage_loan_information_edit_email_address is invalid. Received: " + tag);
      }
      case 22: {
        if ("layout/bklib_fragment_manage_loan_information_edit_phone_0".equals(tag)) {
          return new BklibFragmentManageLoanInformationEditPhoneBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for bklib_fragment_manage_loan_information_edit_phone is invalid. Received: " + tag);
      }
      case 23: {
        if ("layout/bklib_fragment_message_center_0".equals(tag)) {
          return new BklibFragmentMessageCenterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for bklib_fragment_message_center is invalid. Received: " + tag);
      }
      case 24: {
        if ("layout/bklib_fragment_message_center_new_message_0".equals(tag)) {
          return new BklibFragmentMessageCenterNewMessageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for bklib_fragment_message_center_new_message is invalid. Received: " + tag);
      }
      case 25: {
        if ("layout/bklib_fragment_message_thread_0".equals(tag)) {
          return new BklibFragmentMessageThreadBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for bklib_fragment_message_thread is invalid. Received: " + tag);
      }
      case 26: {
        if ("layout/bklib_fragment_message_thread_header_0".equals(tag)) {
          return new BklibFragmentMessageThreadHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for bklib_fragment_message_thread_header is invalid. Received: " + tag);
      }
      case 27: {
        if ("layout/bklib_fragment_pay_payment_method_detail_0".equals(tag)) {
          return new BklibFragmentPayPaymentMethodDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for bklib_fragment_pay_payment_method_detail is invalid. Received: " + tag);
      }
      case 28: {
        if ("layout/bklib_fragment_payoff_generate_quote_0".equals(tag)) {
          return new BklibFragmentPayoffGenerateQuoteBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for bklib_fragment_payoff_generate_quote is invalid. Received: " + tag);
      }
      case 29: {
        if ("layout/bklib_fragment_promise_to_pay_0".equals(tag)) {
          return new BklibFragmentPromiseToPayBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for bklib_fragment_promise_to_pay is invalid. Received: " + tag);
      }
      case 30: {
        if ("layout/bklib_fragment_settings_my_loans_0".equals(tag)) {
          return new BklibFragmentSettingsMyLoansBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for bklib_fragment_settings_my_loans is invalid. Received: " + tag);
      }
      case 31: {
        if ("layout/bklib_fragment_suspense_balance_learn_more_0".equals(tag)) {
          return new BklibFragmentSuspenseBalanceLearnMoreBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for bklib_fragment_suspense_balance_learn_more is invalid. Received: " + tag);
      }
      case 32: {
        if ("layout/bklib_fragment_webview_0".equals(tag)) {
          return new BklibFragmentWebviewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for bklib_fragment_webview is invalid. Received: " + tag);
      }
      // Cases 33 to 35 hand the constructor a one-element View array holding the single view,
      // where the other cases pass the view itself.
      case 33: {
        if ("layout/bklib_layout_change_password_0".equals(tag)) {
          // The same class is built from a caller's full array in the View[] overload of
          // getDataBinder. With a single view, the array holds only that view.
          return new BklibLayoutChangePasswordBindingImpl(component, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for bklib_layout_change_password is invalid. Received: " + tag);
      }
      case 34: {
        if ("layout/bklib_layout_loan_home_equity_0".equals(tag)) {
          return new BklibLayoutLoanHomeEquityBindingImpl(component, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for bklib_layout_loan_home_equity is invalid. Received: " + tag);
      }
      case 35: {
        if ("layout/bklib_layout_loan_picker_header_0".equals(tag)) {
          return new BklibLayoutLoanPickerHeaderBindingImpl(component, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for bklib_layout_loan_picker_header is invalid. Received: " + tag);
      }
      case 36: {
        if ("layout/bklib_list_item_document_center_0".equals(tag)) {
          return new BklibListItemDocumentCenterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for bklib_list_item_document_center is invalid. Received: " + tag);
      }
      case 37: {
        if ("layout/bklib_list_item_document_list_0".equals(tag)) {
          return new BklibListItemDocumentListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for bklib_list_item_document_list is invalid. Received: " + tag);
      }
      case 38: {
        if ("layout/bklib_list_item_document_loan_header_list_0".equals(tag)) {
          return new BklibListItemDocumentLoanHeaderListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for bklib_list_item_document_loan_header_list is invalid. Received: " + tag);
      }
      case 39: {
        if ("layout/bklib_list_item_home_equity_optional_coverage_0".equals(tag)) {
          return new BklibListItemHomeEquityOptionalCoverageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for bklib_list_item_home_equity_optional_coverage is invalid. Received: " + tag);
      }
      case 40: {
        if ("layout/bklib_list_item_manage_loan_information_phone_0".equals(tag)) {
          return new BklibListItemManageLoanInformationPhoneBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for bklib_list_item_manage_loan_information_phone is invalid. Received: " + tag);
      }
      case 41: {
        if ("layout/bklib_list_item_message_center_thread_0".equals(tag)) {
          return new BklibListItemMessageCenterThreadBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for bklib_list_item_message_center_thread is invalid. Received: " + tag);
      }
      case 42: {
        if ("layout/bklib_list_item_message_thread_message_0".equals(tag)) {
          return new BklibListItemMessageThreadMessageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for bklib_list_item_message_thread_message is invalid. Received: " + tag);
      }
      case 43: {
        if ("layout/bklib_list_item_my_loan_manager_0".equals(tag)) {
          return new BklibListItemMyLoanManagerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for bklib_list_item_my_loan_manager is invalid. Received: " + tag);
      }
      case 44: {
        if ("layout/bklib_list_item_my_loan_manager_header_0".equals(tag)) {
          return new BklibListItemMyLoanManagerHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for bklib_list_item_my_loan_manager_header is invalid. Received: " + tag);
      }
      case 45: {
        if ("layout/bklib_list_item_optional_coverage_0".equals(tag)) {
          return new BklibListItemOptionalCoverageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for bklib_list_item_optional_coverage is invalid. Received: " + tag);
      }
      case 46: {
        if ("layout/bklib_list_item_optional_coverage_header_0".equals(tag)) {
          return new BklibListItemOptionalCoverageHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for bklib_list_item_optional_coverage_header is invalid. Received: " + tag);
      }
      case 47: {
        if ("layout/bklib_list_item_optional_coverage_row_0".equals(tag)) {
          return new BklibListItemOptionalCoverageRowBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for bklib_list_item_optional_coverage_row is invalid. Received: " + tag);
      }
      case 48: {
        if ("layout/bklib_list_item_promise_0".equals(tag)) {
          return new BklibListItemPromiseBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for bklib_list_item_promise is invalid. Received: " + tag);
      }
      case 49: {
        if ("layout/contact_info_update_fragment_0".equals(tag)) {
          return new ContactInfoUpdateFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for contact_info_update_fragment is invalid. Received: " + tag);
      }
      case 50: {
        if ("layout/disaster_loan_selection_fragment_0".equals(tag)) {
          return new DisasterLoanSelectionFragmentBindingImpl(component, view);
        }
        // Local id 50 is the last one this method accepts: (50 - 1) / 50 = 0 sends it here, while
        // 51 gives (51 - 1) / 50 = 1 and goes to the second group.
        throw new IllegalArgumentException("The tag for disaster_loan_selection_fragment is invalid. Received: " + tag);
      }
    }
    // Reached only when mLayoutId matches none of the 50 cases. The ids routed here from
    // getDataBinder always lie in 1..50, so this return only matters if the method is called with
    // some other value.
    return null;
  }

  /**
   * Handles local ids 51 to 61, the second range of 50. It follows the same
   * tag-check-then-construct pattern as the first group, and none of its layouts take a View
   * array.
   */
  private final ViewDataBinding createSecondGroupBinding(DataBindingComponent component, View view,
      int mLayoutId, Object tag) {
    // Local ids from 62 up to 100 would also be routed here by the division in getDataBinder. Any
    // new layout given such an id needs a case in this switch, or the lookup returns null.
    switch(mLayoutId) {
      // Local id 51 is the first id of this group: (51 - 1) / 50 = 1.
      case 51: {
        if ("layout/document_delivery_list_fragment_0".equals(tag)) {
          return new DocumentDeliveryListFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for document_delivery_list_fragment is invalid. Received: " + tag);
      }
      case 52: {
        if ("layout/document_delivery_list_item_0".equals(tag)) {
          return new DocumentDeliveryListItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for document_delivery_list_item is invalid. Received: " + tag);
      }
      case 53: {
        if ("layout/document_delivery_update_fragment_0".equals(tag)) {
          return new DocumentDeliveryUpdateFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for document_delivery_update_fragment is invalid. Received: " + tag);
      }
      case 54: {
        if ("layout/fragment_document_center_webview_0".equals(tag)) {
          return new FragmentDocumentCenterWebviewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_document_center_webview is invalid. Received: " + tag);
      }
      case 55: {
        if ("layout/fragment_schedule_callback_0".equals(tag)) {
          return new FragmentScheduleCallbackBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_schedule_callback is invalid. Received: " + tag);
      }
      case 56: {
        if ("layout/fragment_schedule_callback_complete_0".equals(tag)) {
          return new FragmentScheduleCallbackCompleteBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_schedule_callback_complete is invalid. Received: " + tag);
      }
      case 57: {
        if ("layout/layout_alerts_and_notifications_0".equals(tag)) {
          return new LayoutAlertsAndNotificationsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_alerts_and_notifications is invalid. Received: " + tag);
      }
      case 58: {
        if ("layout/mfa_verification_dialog_fragment_0".equals(tag)) {
          return new MfaVerificationDialogFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for mfa_verification_dialog_fragment is invalid. Received: " + tag);
      }
      case 59: {
        if ("layout/repayment_confirmed_fragment_0".equals(tag)) {
          return new RepaymentConfirmedFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for repayment_confirmed_fragment is invalid. Received: " + tag);
      }
      case 60: {
        if ("layout/simple_list_item_0".equals(tag)) {
          return new SimpleListItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for simple_list_item is invalid. Received: " + tag);
      }
      case 61: {
        if ("layout/verify_repayment_fragment_0".equals(tag)) {
          return new VerifyRepaymentFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for verify_repayment_fragment is invalid. Received: " + tag);
      }
    }
    // Reached only for an id outside 51..61. With the current table, getDataBinder never routes
    // such an id here.
    return null;
  }

  /**
   * Builds the binding for a single root view. It is the main entry point; the group methods and
   * layoutIds do the real work.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get returns 0 for a key that was never put. That is why every local id in the
    // static block is 1 or more.
    int localizedLayoutId = layoutIds.get(layoutId);
    // A resource id that is not in the table gives 0 and skips straight to the final null. This
    // tells the caller this mapper does not know the layout, without reading the view at all.
    if(localizedLayoutId > 0) {
      // The tag is read only for known layouts, so views from other layouts may carry any tag, or
      // none.
      final Object tag = view.getTag();
      // A known layout whose root view has no tag is an error here, not a lookup miss. It throws a
      // plain RuntimeException rather than the IllegalArgumentException used for a tag that is
      // present but wrong.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Local ids are handled in groups of 50
      switch((localizedLayoutId - 1) / 50) {
        // (localId - 1) / 50 is 0 for local ids 1 to 50. For example, local id 33 gives 32 / 50 =
        // 0, so it goes to the first group.
        case 0: {
          return createFirstGroupBinding(component, view, localizedLayoutId, tag);
        }
        // Quotient 1 covers local ids 51 to 100. The table tops out at 61, which gives 60 / 50 =
        // 1.
        case 1: {
          return createSecondGroupBinding(component, view, localizedLayoutId, tag);
        }
      }
    }
    // Also reached if a local id ever produced a quotient of 2 or more, since no branch exists for
    // it. Such an id would be treated like an unknown layout.
    return null;
  }

  /**
   * Builds the binding for a layout from an array of root views. Only local ids 33, 34 and 35 are
   * handled; any other known or unknown id returns null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before the table lookup. This keeps views[0] below from
    // throwing.
    if(views == null || views.length == 0) {
      return null;
    }
    // Uses the same translation as the single-view overload, so an id missing from the table gives
    // 0 and falls through to null.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is read and checked. Tags on the remaining views in the array
      // play no part in choosing or validating the binding.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Switches directly on the local id, with no group split, because the only cases all lie in
      // the first range.
      switch(localizedLayoutId) {
        // The whole array is passed to the constructor unchanged, unlike the single-view overload,
        // which wraps one view.
        case 33: {
          if ("layout/bklib_layout_change_password_0".equals(tag)) {
            return new BklibLayoutChangePasswordBindingImpl(component, views);
          }
          throw new IllegalArgumentException("The tag for bklib_layout_change_password is invalid. Received: " + tag);
        }
        case 34: {
          if ("layout/bklib_layout_loan_home_equity_0".equals(tag)) {
            return new BklibLayoutLoanHomeEquityBindingImpl(component, views);
          }
          throw new IllegalArgumentException("The tag for bklib_layout_loan_home_equity is invalid. Received: " + tag);
        }
        case 35: {
          if ("layout/bklib_layout_loan_picker_header_0".equals(tag)) {
            return new BklibLayoutLoanPickerHeaderBindingImpl(component, views);
          }
          throw new IllegalArgumentException("The tag for bklib_layout_loan_picker_header is invalid. Received: " + tag);
        }
      }
    }
    // Local ids 1 to 32 and 36 to 61 land here even though they are known layouts. Their bindings
    // are built only through the single-view overload.
    return null;
  }

  /**
   * No binding here is looked up by its tag alone (DataBindingUtil.bind without a layout id), so
   * every tag is reported as unknown.
   */
  @Override
  public int getLayoutId(String tag) {
    // The tag argument is not read: every input, null included, gives 0.
    return 0;
  }

  /**
   * The bindings hold no variables, so there are no BR ids to name.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // localId is not read, so every id maps to null rather than a name.
    return null;
  }

  /**
   * Returns the other mappers this one relies on, so a caller combining mappers can consult them
   * for layouts not in layoutIds.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 1 matches the single entry added. A new list and a new mapper instance are created
    // on each call, so callers may change the returned list freely.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // Written with its fully qualified name because it shares the simple name DataBinderMapperImpl
    // with this class, and an import would clash with it.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  static {
    // Static initializers run in textual order, and this block follows the layoutIds field
    // initializer, so the array already exists here. If the block were moved above the field, put
    // would hit a null reference. The 61 entries fill exactly the initial capacity given to the
    // array.
    layoutIds.put(LayoutIds.bklib_cardview_contact_us, 1);
    layoutIds.put(LayoutIds.bklib_cardview_contact_us_loss_mit, 2);
    layoutIds.put(LayoutIds.bklib_cardview_lossmit, 3);
    layoutIds.put(LayoutIds.bklib_dialog_payment_confirmed, 4);
    layoutIds.put(LayoutIds.bklib_dialog_payoff_quote_success, 5);
    layoutIds.put(LayoutIds.bklib_fragment_alert, 6);
    layoutIds.put(LayoutIds.bklib_fragment_callback_history, 7);
    layoutIds.put(LayoutIds.bklib_fragment_callback_setup, 8);
    layoutIds.put(LayoutIds.bklib_fragment_contact_info, 9);
    layoutIds.put(LayoutIds.bklib_fragment_contact_us, 10);
    layoutIds.put(LayoutIds.bklib_fragment_dashboard, 11);
    layoutIds.put(LayoutIds.bklib_fragment_document_center_category, 12);
    layoutIds.put(LayoutIds.bklib_fragment_home_equity, 13);
    layoutIds.put(LayoutIds.bklib_fragment_home_equity_line_of_credit, 14);
    layoutIds.put(LayoutIds.bklib_fragment_learning_center, 15);
    layoutIds.put(LayoutIds.bklib_fragment_learning_center_detail, 16);
    layoutIds.put(LayoutIds.bklib_fragment_list_documents, 17);
    layoutIds.put(LayoutIds.bklib_fragment_loss_mit_contact, 18);
    layoutIds.put(LayoutIds.bklib_fragment_manage_loan_information, 19);
    layoutIds.put(LayoutIds.bklib_fragment_manage_loan_information_edit_address, 20);
    layoutIds.put(LayoutIds.bklib_fragment_manage_loan_information_edit_email_address, 21);
    layoutIds.put(LayoutIds.bklib_fragment_manage_loan_information_edit_phone, 22);
    layoutIds.put(LayoutIds.bklib_fragment_message_center, 23);
    layoutIds.put(LayoutIds.bklib_fragment_message_center_new_message, 24);
    layoutIds.put(LayoutIds.bklib_fragment_message_thread, 25);
    layoutIds.put(LayoutIds.bklib_fragment_message_thread_header, 26);
    layoutIds.put(LayoutIds.bklib_fragment_pay_payment_method_detail, 27);
    layoutIds.put(LayoutIds.bklib_fragment_payoff_generate_quote, 28);
    layoutIds.put(LayoutIds.bklib_fragment_promise_to_pay, 29);
    layoutIds.put(LayoutIds.bklib_fragment_settings_my_loans, 30);
    layoutIds.put(LayoutIds.bklib_fragment_suspense_balance_learn_more, 31);
    layoutIds.put(LayoutIds.bklib_fragment_webview, 32);
    // Local ids 33 to 35 are the three layouts also handled by the View[] overload. Renumbering
    // them means changing the cases in the first group method and in that overload together.
    layoutIds.put(LayoutIds.bklib_layout_change_password, 33);
    layoutIds.put(LayoutIds.bklib_layout_loan_home_equity, 34);
    layoutIds.put(LayoutIds.bklib_layout_loan_picker_header, 35);
    layoutIds.put(LayoutIds.bklib_list_item_document_center, 36);
    layoutIds.put(LayoutIds.bklib_list_item_document_list, 37);
    layoutIds.put(LayoutIds.bklib_list_item_document_loan_header_list, 38);
    layoutIds.put(LayoutIds.bklib_list_item_home_equity_optional_coverage, 39);
    layoutIds.put(LayoutIds.bklib_list_item_manage_loan_information_phone, 40);
    layoutIds.put(LayoutIds.bklib_list_item_message_center_thread, 41);
    layoutIds.put(LayoutIds.bklib_list_item_message_thread_message, 42);
    layoutIds.put(LayoutIds.bklib_list_item_my_loan_manager, 43);
    layoutIds.put(LayoutIds.bklib_list_item_my_loan_manager_header, 44);
    layoutIds.put(LayoutIds.bklib_list_item_optional_coverage, 45);
    layoutIds.put(LayoutIds.bklib_list_item_optional_coverage_header, 46);
    layoutIds.put(LayoutIds.bklib_list_item_optional_coverage_row, 47);
    layoutIds.put(LayoutIds.bklib_list_item_promise, 48);
    layoutIds.put(LayoutIds.contact_info_update_fragment, 49);
    // Local id 50 closes the first group of 50. The next entry starts the second group, so the
    // split between the two group methods falls between these two lines.
    layoutIds.put(LayoutIds.disaster_loan_selection_fragment, 50);
    // SparseIntArray.put replaces any earlier value for the same key. If two LayoutIds constants
    // shared a resource id, the later put would win, and the earlier layout would stop resolving.
    layoutIds.put(LayoutIds.document_delivery_list_fragment, 51);
    layoutIds.put(LayoutIds.document_delivery_list_item, 52);
    layoutIds.put(LayoutIds.document_delivery_update_fragment, 53);
    layoutIds.put(LayoutIds.fragment_document_center_webview, 54);
    layoutIds.put(LayoutIds.fragment_schedule_callback, 55);
    layoutIds.put(LayoutIds.fragment_schedule_callback_complete, 56);
    layoutIds.put(LayoutIds.layout_alerts_and_notifications, 57);
    layoutIds.put(LayoutIds.mfa_verification_dialog_fragment, 58);
    layoutIds.put(LayoutIds.repayment_confirmed_fragment, 59);
    layoutIds.put(LayoutIds.simple_list_item, 60);
    // The highest local id, 61, gives (61 - 1) / 50 = 1, so it is handled by the second group
    // method. Any local id kept at 100 or below stays within the two group branches of
    // getDataBinder.
    layoutIds.put(LayoutIds.verify_repayment_fragment, 61);
  }
}
