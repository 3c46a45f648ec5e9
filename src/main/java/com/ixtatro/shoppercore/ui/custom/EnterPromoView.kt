/*
 * An input row for entering and applying a promo code. init inflates the layout into this view,
 * binds the children and registers this class as click handler along with a text watcher. Apply
 * sends the text to promoCodeListener when it is not blank, and setErrorMessage shows the returned
 * message. The cross handler returns the row to its editable state. After a caller sets
 * isErrorDisplayed, the next keystroke runs that reset once, with emptyFieldText set to false so
 * the typed text is kept.
 */
package com.ixtatro.shoppercore.ui.custom

import android.content.Context
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.ixtatro.shoppercore.R
import com.ixtatro.shoppercore.checkout.promocode.PromoCodeListener
import com.ixtatro.shoppercore.internal.ServiceHelper

class EnterPromoView : ConstraintLayout, View.OnClickListener {

   private lateinit var etPromo : EditText
   private lateinit var btnApplyPromo : TextView
   private lateinit var btnRemovePromo : TextView
   private lateinit var tvPromo : TextView
   private lateinit var tvPromoMessage : TextView
   private lateinit var ivCross : ImageView
   private lateinit var ivTick : ImageView
   private lateinit var layoutPromo : View
   var totalAmount = 0.0
   val serviceHelper = ServiceHelper.getInstance()
   var realizationId = -1
   var discount = 0.0
   /**
    * Set from outside; while it is true, the next text change resets the view and clears the flag.
    */
   var isErrorDisplayed = false

   /**
    * True makes the cross handler clear the input. False spares the text for one reset, after
    * which the handler sets it back to true.
    */
   var emptyFieldText = true

   var promoCodeListener: PromoCodeListener? = null


   constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

   constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
      init()
   }

   private fun init() {
      (context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater).inflate(R.layout.eg_layout_enter_promo, this)
      btnApplyPromo = findViewById(R.id.btnApplyPromo)
      btnRemovePromo = findViewById(R.id.btnRemovePromo)
      tvPromo = findViewById(R.id.tvPromo)
      tvPromoMessage = findViewById(R.id.tvPromoMessage)
      ivCross = findViewById(R.id.ivCross)
      ivTick = findViewById(R.id.ivTick)
      etPromo = findViewById(R.id.etPromo)
      layoutPromo = findViewById(R.id.layoutPromo)
      setListeners()
   }

   private fun setListeners() {
      btnApplyPromo.setOnClickListener(this)
      btnRemovePromo.setOnClickListener(this)
      ivCross.setOnClickListener(this)
      etPromo.addTextChangedListener(object : TextWatcher {
         override fun afterTextChanged(s: Editable?) {
         }

         override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

         }

         // The flags are updated before performClick so the handler sees emptyFieldText false, and
         // later keystrokes no longer trigger a reset.
         override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            // Typing after an error resets the view but keeps the entered text
            if (isErrorDisplayed) {
               emptyFieldText = false
               isErrorDisplayed = false
               ivCross.performClick()
            }
         }

      })
   }

   override fun onClick(v: View?) {
      // A null view throws NullPointerException because of the non-null assertion.
      when (v!!.id) {
         R.id.ivCross -> {
            layoutPromo.background = ContextCompat.getDrawable(this.context, R.drawable.eg_background_promo_view)
            tvPromo.visibility = View.GONE
            ivCross.visibility = View.GONE
            ivTick.visibility = View.GONE
            etPromo.visibility = View.VISIBLE
            tvPromoMessage.visibility = View.GONE
            tvPromoMessage.text = ""

            tvPromoMessage.setPadding(0, 0, 0, 0)
            btnApplyPromo.visibility = View.VISIBLE

            // For example, typing "A" after an error keeps "A" and sets the flag back to true,
            // while a direct tap on the cross empties the field.
            if (emptyFieldText) {
               etPromo.setText("")
            } else {
               emptyFieldText = true
            }
         }
         R.id.btnApplyPromo -> {
            // The blank check uses trimmed text, but the untrimmed text is passed on, so "  SAVE "
            // is sent exactly as typed.
            if (etPromo.text.trim().isNotBlank()) {
               promoCodeListener?.promoCodeApplied(etPromo.text.toString(), false)
            }
         }

      }
   }

   /**
    * Null or empty input hides the message. Null leaves the old text in place, and the colour is
    * always set to promo_bg.
    */
   fun setErrorMessage(error: String?) {
      tvPromoMessage.visibility = if (!TextUtils.isEmpty(error))
         View.VISIBLE
      else
         View.GONE
      tvPromoMessage.setTextColor(resources.getColor(R.color.promo_bg))
      if (error != null) {
         tvPromoMessage.text = error
      }
   }

}
