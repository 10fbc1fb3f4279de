/*
 * Button callback given to each proof detail dialog; it declares no members.
 */
package com.velvera.withdrawfunds.fragment

import com.velvera.withdrawfunds.dialog.LibProofDetailDialog

class ProofDetailCallback : LibProofDetailDialog.ButtonClick {

}
