package com.norvenex.payment.view

import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import com.norvenex.models.InvoiceSignatureModel
import com.norvenex.models.MainInvoiceId
import com.norvenex.models.SingletonReceipt
import dranetia.NCPOS.R
import dranetia.testing.BackOfficeServer
import dranetia.testing.PaymentTesting
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.LooperMode
import java.io.File

/** The e-signature / receipt comment dialog the payment shows before saving. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
@LooperMode(LooperMode.Mode.PAUSED)
class PaymentESignatureDialogTest {
    companion object {
        init {
            BackOfficeServer.start()
        }
    }

    private var confirmed: Boolean? = null
    private var note: String? = null
    private var signature: InvoiceSignatureModel? = null

    private fun open(showSignature: Boolean): PaymentESignatureDialog {
        val activity = PaymentTesting.mainActivity()
        val id = MainInvoiceId().apply { mainInvoiceNumber = "INV-1" }
        val dialog = PaymentESignatureDialog(SingletonReceipt.getInstance().receipt, id, showSignature,
            { isConfirmed, billNote, model, _ -> confirmed = isConfirmed; note = billNote; signature = model }, activity)
        dialog.show()
        PaymentTesting.idle()
        return dialog
    }

    @Test
    fun aDrawnSignatureIsStoredWithTheComment() {
        val dialog = open(true)
        val pad = dialog.findViewById<View>(R.id.signature_pad)
        val time = SystemClock.uptimeMillis()
        pad.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, 10f, 10f, 0))
        for (i in 1..10) {
            pad.dispatchTouchEvent(MotionEvent.obtain(time, time + i * 20, MotionEvent.ACTION_MOVE, 10f + i * 15, 10f + i * 10, 0))
        }
        pad.dispatchTouchEvent(MotionEvent.obtain(time, time + 240, MotionEvent.ACTION_UP, 160f, 110f, 0))
        dialog.findViewById<EditText>(R.id.comment_edittext).setText("Leave at the door")
        dialog.findViewById<View>(R.id.button_submit).performClick()
        PaymentTesting.idle()

        assertEquals(true, confirmed)
        assertEquals("Leave at the door", note)
        assertNotNull(signature)
        assertTrue(File(signature!!.imagePath).isFile)
    }

    @Test
    fun aBlankPadConfirmsWithoutASignatureAndCancelReportsNoConfirmation() {
        open(true).findViewById<View>(R.id.button_submit).performClick()
        assertEquals(true, confirmed)
        assertNull(signature)

        open(false).findViewById<View>(R.id.button_cancel).performClick()
        assertEquals(false, confirmed)
        assertEquals("", note)
    }
}
