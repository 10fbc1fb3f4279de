/*
 * Resolves the withdraw module's layouts to their generated data-binding classes for androidx data
 * binding. A static SparseIntArray turns each R.layout id into a local index from 1 to 19, and
 * getDataBinder switches on that index and compares the root view's tag with the expected
 * "layout/<name>_0" string before building the matching binding. Two nested tables answer the
 * reverse questions: tag string to layout id, and BR id to variable name. The base-adapters mapper
 * is returned as the only dependency.
 */
package com.velvera.withdrawfunds;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.velvera.withdrawfunds.databinding.LibBottomsheetPaymentProofBindingImpl;
import com.velvera.withdrawfunds.databinding.LibBottomsheetTransactionDetailBindingImpl;
import com.velvera.withdrawfunds.databinding.LibBottomsheetTransactionHistoryBindingImpl;
import com.velvera.withdrawfunds.databinding.LibBottomsheetWithdrawConfirmationBindingImpl;
import com.velvera.withdrawfunds.databinding.LibBottomsheetWithdrawDetailBindingImpl;
import com.velvera.withdrawfunds.databinding.LibDialogProofDetailBindingImpl;
import com.velvera.withdrawfunds.databinding.LibDialogSelectTemplateBindingImpl;
import com.velvera.withdrawfunds.databinding.LibDialogSharePaymentBindingImpl;
import com.velvera.withdrawfunds.databinding.LibDialogSharingRewardBindingImpl;
import com.velvera.withdrawfunds.databinding.LibDialogWithdrawShareWinBindingImpl;
import com.velvera.withdrawfunds.databinding.LibDialogWithdrawSuccessBindingImpl;
import com.velvera.withdrawfunds.databinding.LibFragmentWithdrawBindingImpl;
import com.velvera.withdrawfunds.databinding.LibItemPaymentNumberBindingImpl;
import com.velvera.withdrawfunds.databinding.LibItemPaymentProofBindingImpl;
import com.velvera.withdrawfunds.databinding.LibItemPaymentProofDetailBindingImpl;
import com.velvera.withdrawfunds.databinding.LibItemPaymentProviderBindingImpl;
import com.velvera.withdrawfunds.databinding.LibItemTemplateBindingImpl;
import com.velvera.withdrawfunds.databinding.LibItemTransactionHistoryBindingImpl;
import com.velvera.withdrawfunds.databinding.LibLayoutToastBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import unnamed.TextJoiner;

/**
 * Every method answers for this module's layouts and BR ids only. An id it does not know yields
 * null or 0 rather than an exception; exceptions are thrown only when a known layout arrives with
 * a missing or wrong tag.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Local indices, one per layout, equal to the case labels in getDataBinder and to the values
     * stored in INTERNAL_LAYOUT_ID_LOOKUP. They start at 1 because SparseIntArray.get returns 0
     * for a missing key, so 0 has to mean not one of this module's layouts.
     */
    private static final int LAYOUT_LIBBOTTOMSHEETPAYMENTPROOF = 1;
    private static final int LAYOUT_LIBBOTTOMSHEETTRANSACTIONDETAIL = 2;
    private static final int LAYOUT_LIBBOTTOMSHEETTRANSACTIONHISTORY = 3;
    private static final int LAYOUT_LIBBOTTOMSHEETWITHDRAWCONFIRMATION = 4;
    private static final int LAYOUT_LIBBOTTOMSHEETWITHDRAWDETAIL = 5;
    private static final int LAYOUT_LIBDIALOGPROOFDETAIL = 6;
    private static final int LAYOUT_LIBDIALOGSELECTTEMPLATE = 7;
    private static final int LAYOUT_LIBDIALOGSHAREPAYMENT = 8;
    private static final int LAYOUT_LIBDIALOGSHARINGREWARD = 9;
    private static final int LAYOUT_LIBDIALOGWITHDRAWSHAREWIN = 10;
    private static final int LAYOUT_LIBDIALOGWITHDRAWSUCCESS = 11;
    private static final int LAYOUT_LIBFRAGMENTWITHDRAW = 12;
    private static final int LAYOUT_LIBITEMPAYMENTNUMBER = 13;
    private static final int LAYOUT_LIBITEMPAYMENTPROOF = 14;
    private static final int LAYOUT_LIBITEMPAYMENTPROOFDETAIL = 15;
    private static final int LAYOUT_LIBITEMPAYMENTPROVIDER = 16;
    private static final int LAYOUT_LIBITEMTEMPLATE = 17;
    private static final int LAYOUT_LIBITEMTRANSACTIONHISTORY = 18;
    private static final int LAYOUT_LIBLAYOUTTOAST = 19;
    /**
     * Keys are R.layout resource ids and values are the local indices; the initial capacity 19
     * matches the number of entries put in the static block.
     */
    private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(19);

    static {
        // Each put pairs a layout with the index its LAYOUT_ constant holds. Adding a layout needs
        // four matching edits: an entry here, a constant, a case with its tag string in
        // getDataBinder, and the same tag in LayoutIdLookup.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.lib_bottomsheet_payment_proof, 1);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.lib_bottomsheet_transaction_detail, 2);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.lib_bottomsheet_transaction_history, 3);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.lib_bottomsheet_withdraw_confirmation, 4);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.lib_bottomsheet_withdraw_detail, 5);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.lib_dialog_proof_detail, 6);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.lib_dialog_select_template, 7);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.lib_dialog_share_payment, 8);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.lib_dialog_sharing_reward, 9);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.lib_dialog_withdraw_share_win, 10);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.lib_dialog_withdraw_success, 11);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.lib_fragment_withdraw, 12);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.lib_item_payment_number, 13);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.lib_item_payment_proof, 14);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.lib_item_payment_proof_detail, 15);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.lib_item_payment_provider, 16);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.lib_item_template, 17);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.lib_item_transaction_history, 18);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.lib_layout_toast, 19);
    }

    @Override // androidx.databinding.DataBinderMapper
    public List<DataBinderMapper> collectDependencies() {
        // A one-element list holding the androidx base-adapters mapper, sized to exactly that one
        // entry.
        ArrayList<DataBinderMapper> arrayList = new ArrayList<>(1);
        arrayList.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return arrayList;
    }

    /**
     * Turns an inflated root view into its binding when i is one of this module's layout ids. The
     * view, the id and the view's tag must agree, and the result is null, a new binding, or an
     * exception.
     */
    @Override // androidx.databinding.DataBinderMapper
    public ViewDataBinding getDataBinder(DataBindingComponent dataBindingComponent, View view, int i) {
        // For an id missing from the table, SparseIntArray.get gives 0, so the whole block is
        // skipped and null is returned; only this module's 19 layouts reach the tag check.
        int localLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(i);
        if (localLayoutId > 0) {
            // A null tag on a known layout is an error, thrown as RuntimeException rather than
            // returned as null. Data binding tags each bound layout's root with its
            // "layout/<name>_0" string.
            Object tag = view.getTag();
            if (tag != null) {
                switch (localLayoutId) {
                    // Worked case: a view inflated from lib_bottomsheet_payment_proof arrives with
                    // R.layout.lib_bottomsheet_payment_proof as i, which the table maps to 1. Its
                    // tag "layout/lib_bottomsheet_payment_proof_0" matches, and a
                    // LibBottomsheetPaymentProofBindingImpl is built on that view.
                    case 1:
                        // equals is called on the literal, so a tag that is not a String, or a
                        // String for another layout, fails the test and falls to the throw below
                        // instead of raising ClassCastException.
                        if ("layout/lib_bottomsheet_payment_proof_0".equals(tag)) {
                            return new LibBottomsheetPaymentProofBindingImpl(dataBindingComponent, view);
                        }
                        // The message names the expected layout and the tag received, so a view
                        // bound against the wrong layout id shows both in the exception.
                        throw new IllegalArgumentException(TextJoiner.join("The tag for lib_bottomsheet_payment_proof is invalid. Received: ", tag));
                    // Cases 2 to 19 repeat the same pattern with their own tag string and binding
                    // class; the _0 suffix appears in every expected tag, here and in
                    // LayoutIdLookup.
                    case 2:
                        if ("layout/lib_bottomsheet_transaction_detail_0".equals(tag)) {
                            return new LibBottomsheetTransactionDetailBindingImpl(dataBindingComponent, view);
                        }
                        throw new IllegalArgumentException(TextJoiner.join("The tag for lib_bottomsheet_transaction_detail is invalid. Received: ", tag));
                    case 3:
                        if ("layout/lib_bottomsheet_transaction_history_0".equals(tag)) {
                            return new LibBottomsheetTransactionHistoryBindingImpl(dataBindingComponent, view);
                        }
                        throw new IllegalArgumentException(TextJoiner.join("The tag for lib_bottomsheet_transaction_history is invalid. Received: ", tag));
                    case 4:
                        if ("layout/lib_bottomsheet_withdraw_confirmation_0".equals(tag)) {
                            return new LibBottomsheetWithdrawConfirmationBindingImpl(dataBindingComponent, view);
                        }
                        throw new IllegalArgumentException(TextJoiner.join("The tag for lib_bottomsheet_withdraw_confirmation is invalid. Received: ", tag));
                    case 5:
                        if ("layout/lib_bottomsheet_withdraw_detail_0".equals(tag)) {
                            return new LibBottomsheetWithdrawDetailBindingImpl(dataBindingComponent, view);
                        }
                        throw new IllegalArgumentException(TextJoiner.join("The tag for lib_bottomsheet_withdraw_detail is invalid. Received: ", tag));
                    case 6:
                        if ("layout/lib_dialog_proof_detail_0".equals(tag)) {
                            return new LibDialogProofDetailBindingImpl(dataBindingComponent, view);
                        }
                        throw new IllegalArgumentException(TextJoiner.join("The tag for lib_dialog_proof_detail is invalid. Received: ", tag));
                    case 7:
                        if ("layout/lib_dialog_select_template_0".equals(tag)) {
                            return new LibDialogSelectTemplateBindingImpl(dataBindingComponent, view);
                        }
                        throw new IllegalArgumentException(TextJoiner.join("The tag for lib_dialog_select_template is invalid. Received: ", tag));
                    case 8:
                        if ("layout/lib_dialog_share_payment_0".equals(tag)) {
                            return new LibDialogSharePaymentBindingImpl(dataBindingComponent, view);
                        }
                        throw new IllegalArgumentException(TextJoiner.join("The tag for lib_dialog_share_payment is invalid. Received: ", tag));
                    case 9:
                        if ("layout/lib_dialog_sharing_reward_0".equals(tag)) {
                            return new LibDialogSharingRewardBindingImpl(dataBindingComponent, view);
                        }
                        throw new IllegalArgumentException(TextJoiner.join("The tag for lib_dialog_sharing_reward is invalid. Received: ", tag));
                    case 10:
                        if ("layout/lib_dialog_withdraw_share_win_0".equals(tag)) {
                            return new LibDialogWithdrawShareWinBindingImpl(dataBindingComponent, view);
                        }
                        throw new IllegalArgumentException(TextJoiner.join("The tag for lib_dialog_withdraw_share_win is invalid. Received: ", tag));
                    case 11:
                        if ("layout/lib_dialog_withdraw_success_0".equals(tag)) {
                            return new LibDialogWithdrawSuccessBindingImpl(dataBindingComponent, view);
                        }
                        throw new IllegalArgumentException(TextJoiner.join("The tag for lib_dialog_withdraw_success is invalid. Received: ", tag));
                    // Index 12 is the only fragment layout in the table, and it follows the same
                    // tag rule as the sheets, dialogs and list items.
                    case 12:
                        if ("layout/lib_fragment_withdraw_0".equals(tag)) {
                            return new LibFragmentWithdrawBindingImpl(dataBindingComponent, view);
                        }
                        throw new IllegalArgumentException(TextJoiner.join("The tag for lib_fragment_withdraw is invalid. Received: ", tag));
                    case 13:
                        if ("layout/lib_item_payment_number_0".equals(tag)) {
                            return new LibItemPaymentNumberBindingImpl(dataBindingComponent, view);
                        }
                        throw new IllegalArgumentException(TextJoiner.join("The tag for lib_item_payment_number is invalid. Received: ", tag));
                    case 14:
                        if ("layout/lib_item_payment_proof_0".equals(tag)) {
                            return new LibItemPaymentProofBindingImpl(dataBindingComponent, view);
                        }
                        throw new IllegalArgumentException(TextJoiner.join("The tag for lib_item_payment_proof is invalid. Received: ", tag));
                    case 15:
                        if ("layout/lib_item_payment_proof_detail_0".equals(tag)) {
                            return new LibItemPaymentProofDetailBindingImpl(dataBindingComponent, view);
                        }
                        throw new IllegalArgumentException(TextJoiner.join("The tag for lib_item_payment_proof_detail is invalid. Received: ", tag));
                    case 16:
                        if ("layout/lib_item_payment_provider_0".equals(tag)) {
                            return new LibItemPaymentProviderBindingImpl(dataBindingComponent, view);
                        }
                        throw new IllegalArgumentException(TextJoiner.join("The tag for lib_item_payment_provider is invalid. Received: ", tag));
                    case 17:
                        if ("layout/lib_item_template_0".equals(tag)) {
                            return new LibItemTemplateBindingImpl(dataBindingComponent, view);
                        }
                        throw new IllegalArgumentException(TextJoiner.join("The tag for lib_item_template is invalid. Received: ", tag));
                    case 18:
                        if ("layout/lib_item_transaction_history_0".equals(tag)) {
                            return new LibItemTransactionHistoryBindingImpl(dataBindingComponent, view);
                        }
                        throw new IllegalArgumentException(TextJoiner.join("The tag for lib_item_transaction_history is invalid. Received: ", tag));
                    // Index 19 is the last. The switch has no default, but the static table stores
                    // only 1 to 19, so every index it returns meets a case.
                    case 19:
                        if ("layout/lib_layout_toast_0".equals(tag)) {
                            return new LibLayoutToastBindingImpl(dataBindingComponent, view);
                        }
                        throw new IllegalArgumentException(TextJoiner.join("The tag for lib_layout_toast is invalid. Received: ", tag));
                }
            } else {
                // Reached only for a layout id this mapper knows, so untagged views from other
                // layouts never throw here.
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    @Override // androidx.databinding.DataBinderMapper
    public ViewDataBinding getDataBinder(DataBindingComponent dataBindingComponent, View[] viewArr, int i) {
        // The array overload never builds a binding. It returns null for a null or empty array, an
        // id outside the table, or a first view that has a tag, and throws only when the id is
        // known and the first view is untagged. Only viewArr[0] is inspected.
        if (viewArr == null || viewArr.length == 0 || INTERNAL_LAYOUT_ID_LOOKUP.get(i) <= 0 || viewArr[0].getTag() != null) {
            return null;
        }
        throw new RuntimeException("view must have a tag");
    }

    @Override // androidx.databinding.DataBinderMapper
    public int getLayoutId(String str) {
        Integer num;
        // Reverse lookup from a tag string to its layout resource id, with 0 for a null or unknown
        // key: "layout/lib_layout_toast_0" gives R.layout.lib_layout_toast, while
        // "layout/lib_layout_toast_1" or "lib_layout_toast" gives 0. num is assigned inside the
        // condition so the map is searched once.
        if (str == null || (num = LayoutIdLookup.layoutIds.get(str)) == null) {
            return 0;
        }
        return num.intValue();
    }

    @Override // androidx.databinding.DataBinderMapper
    public String convertBrIdToString(int i) {
        // SparseArray.get returns null for an id outside 0 to 13, so an unknown BR id comes back
        // as null, not as an exception.
        return BrIdLookup.brIdNames.get(i);
    }

    /**
     * Names of this module's binding variables by BR id, read by convertBrIdToString. The capacity
     * 14 equals the entries put, and id 0 is "_all", data binding's id for a change to every
     * property.
     */
    public static final class BrIdLookup {
        public static final SparseArray<String> brIdNames = new SparseArray<>(14);

        static {
            brIdNames.put(0, "_all");
            // Ids 1 to 13 follow the alphabetical order of the names, from adapterHistory to
            // withdrawOption.
            brIdNames.put(1, "adapterHistory");
            brIdNames.put(2, "adapterNumber");
            brIdNames.put(3, "adapterProof");
            brIdNames.put(4, "adapterTemplate");
            brIdNames.put(5, "adapterWithDrawOption");
            brIdNames.put(6, "clickListener");
            brIdNames.put(7, "config");
            brIdNames.put(8, "data");
            brIdNames.put(9, "history");
            brIdNames.put(10, "info");
            brIdNames.put(11, "user");
            brIdNames.put(12, "withdrawAmount");
            brIdNames.put(13, "withdrawOption");
        }
    }

    /**
     * Tag-to-layout table read by getLayoutId. Its keys are the tag strings getDataBinder expects,
     * so a layout added or renamed there needs the same change here.
     */
    public static final class LayoutIdLookup {
        /**
         * Nineteen entries, one per layout in INTERNAL_LAYOUT_ID_LOOKUP, each boxed with
         * Integer.valueOf.
         */
        public static final HashMap<String, Integer> layoutIds = new HashMap<>(19);

        static {
            layoutIds.put("layout/lib_bottomsheet_payment_proof_0", Integer.valueOf(R.layout.lib_bottomsheet_payment_proof));
            layoutIds.put("layout/lib_bottomsheet_transaction_detail_0", Integer.valueOf(R.layout.lib_bottomsheet_transaction_detail));
            layoutIds.put("layout/lib_bottomsheet_transaction_history_0", Integer.valueOf(R.layout.lib_bottomsheet_transaction_history));
            layoutIds.put("layout/lib_bottomsheet_withdraw_confirmation_0", Integer.valueOf(R.layout.lib_bottomsheet_withdraw_confirmation));
            layoutIds.put("layout/lib_bottomsheet_withdraw_detail_0", Integer.valueOf(R.layout.lib_bottomsheet_withdraw_detail));
            layoutIds.put("layout/lib_dialog_proof_detail_0", Integer.valueOf(R.layout.lib_dialog_proof_detail));
            layoutIds.put("layout/lib_dialog_select_template_0", Integer.valueOf(R.layout.lib_dialog_select_template));
            layoutIds.put("layout/lib_dialog_share_payment_0", Integer.valueOf(R.layout.lib_dialog_share_payment));
            layoutIds.put("layout/lib_dialog_sharing_reward_0", Integer.valueOf(R.layout.lib_dialog_sharing_reward));
            layoutIds.put("layout/lib_dialog_withdraw_share_win_0", Integer.valueOf(R.layout.lib_dialog_withdraw_share_win));
            layoutIds.put("layout/lib_dialog_withdraw_success_0", Integer.valueOf(R.layout.lib_dialog_withdraw_success));
            layoutIds.put("layout/lib_fragment_withdraw_0", Integer.valueOf(R.layout.lib_fragment_withdraw));
            layoutIds.put("layout/lib_item_payment_number_0", Integer.valueOf(R.layout.lib_item_payment_number));
            layoutIds.put("layout/lib_item_payment_proof_0", Integer.valueOf(R.layout.lib_item_payment_proof));
            layoutIds.put("layout/lib_item_payment_proof_detail_0", Integer.valueOf(R.layout.lib_item_payment_proof_detail));
            layoutIds.put("layout/lib_item_payment_provider_0", Integer.valueOf(R.layout.lib_item_payment_provider));
            layoutIds.put("layout/lib_item_template_0", Integer.valueOf(R.layout.lib_item_template));
            layoutIds.put("layout/lib_item_transaction_history_0", Integer.valueOf(R.layout.lib_item_transaction_history));
            layoutIds.put("layout/lib_layout_toast_0", Integer.valueOf(R.layout.lib_layout_toast));
        }
    }
}
