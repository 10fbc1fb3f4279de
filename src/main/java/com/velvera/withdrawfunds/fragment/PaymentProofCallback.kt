/*
 * Empty implementation of the payment proof sheet's click listener, adding no behavior.
 */
package com.velvera.withdrawfunds.fragment

import com.velvera.withdrawfunds.bottomsheet.LibBottomSheetPaymentProof

class PaymentProofCallback : LibBottomSheetPaymentProof.PaymentProofClickListener {

}
