/*
 * A ConstraintLayout compound button that inflates a bound layout, reads custom XML attributes for
 * text, colours, icon, padding and backgrounds, and sends taps on its inner layout through
 * handleClick. In plain mode every tap runs the first action listener. In double-tap mode an
 * unselected tap runs the first listener, and once a caller marks the button selected, the next
 * tap runs the second listener and clears the selection. Background, text colour and icon tint are
 * recomputed in updateAppearance from isSelectedState, isEnabled and the stored colours and
 * drawables, so those fields must be set before it runs.
 */
package com.norvenex.payment.view

import android.content.Context
import android.content.res.TypedArray
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import dranetia.NCPOS.R
import dranetia.shreyans.databinding.PaymentTypeReusableButtonBinding

class PaymentTypeReusableButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Runs on any tap in plain mode and on unselected taps in double-tap mode; set through
     * setOnActionListener.
     */
    private var actionListener1: (() -> Any)? = null
    /**
     * Runs only in double-tap mode on a tap while isSelectedState is true.
     */
    private var actionListener2: (() -> Any)? = null
    private val tapCooldown = 700L
    /**
     * Changed only by setDoubleTapMode.
     */
    private var isDoubleTapEnabled: Boolean = false
    private var _binding: PaymentTypeReusableButtonBinding? = null
    /**
     * Writing this directly does not repaint the button; updateSelection and isValueApplied set it
     * and refresh the colours.
     */
    var isSelectedState: Boolean = false
    /**
     * Text restored on deselect and returned by getText; setText does not update it, only the XML
     * attribute and setDoubleTapMode do.
     */
    private var buttonText: String = ""
    private var textColor: Int = ContextCompat.getColor(context, R.color.text_color_dark)
    private var disabledTextColor: Int = ContextCompat.getColor(context, R.color.button_ash_color_foreground)
    private var disabledColorFilter: Int = ContextCompat.getColor(context, R.color.button_ash_color_foreground)
    private var defaultBackground: Drawable? = ContextCompat.getDrawable(context, R.drawable.box_blue_line_bg)
    private var selectedBackground: Drawable? = ContextCompat.getDrawable(context, R.drawable.button_solid_bg)
    private var disabledBackground: Drawable? = ContextCompat.getDrawable(context, R.drawable.button_solid_grey_bg)
    /**
     * Set just before the second listener runs and cleared by resetTapState in the same
     * handleClick call.
     */
    private var isProcessingSecondTap: Boolean = false
    private var buttonIcon: Drawable? = null
    /**
     * Shown instead of buttonText while selected in double-tap mode; setDoubleTapMode overwrites
     * this default.
     */
    private var confirmationText: String = "Confirm"
    /**
     * Both tints stay null when the view is built without attributes, and setIconTint(null) then
     * leaves the icon's current filter in place.
     */
    private var defaultColorFilter: Int?=null
    private var selectedColorFilter: Int?=null
    /**
     * Throws if _binding is null; init assigns it first, so every later call can use it.
     */
    internal val binding get() = _binding!!

    // Inflate layout in the init block
    init{
        // Attached to this view, and done before reading attributes because every setter below
        // writes through binding.
        _binding = PaymentTypeReusableButtonBinding.inflate(LayoutInflater.from(context), this, true)

        // With no attributes, text, icon, padding and the initial background are left as the
        // layout defines them; only the field defaults apply.
        attrs?.let {
            val typedArray: TypedArray = context.obtainStyledAttributes(it, dranetia.shreyans.R.styleable.PaymentTypeReusableButton)

            buttonText = typedArray.getString(dranetia.shreyans.R.styleable.PaymentTypeReusableButton_text) ?: ""
            textColor = typedArray.getColor(dranetia.shreyans.R.styleable.PaymentTypeReusableButton_buttonTextColor, ContextCompat.getColor(context, R.color.text_color_dark))
            // getDimension returns pixels, which matches setTextSize's COMPLEX_UNIT_PX, so the
            // size is not scaled twice.
            val textSize = typedArray.getDimension(dranetia.shreyans.R.styleable.PaymentTypeReusableButton_buttonTextSize, resources.getDimension(R.dimen.main_button_text_size))
            val paddingVertical = typedArray.getDimension(dranetia.shreyans.R.styleable.PaymentTypeReusableButton_buttonPaddingVertical, 0f)
            val paddingHorizontal = typedArray.getDimension(dranetia.shreyans.R.styleable.PaymentTypeReusableButton_buttonPaddingHorizontal, 0f)

            buttonIcon = typedArray.getDrawable(dranetia.shreyans.R.styleable.PaymentTypeReusableButton_buttonIcon)
            val buttonIconTint = typedArray.getColor(dranetia.shreyans.R.styleable.PaymentTypeReusableButton_buttonIconTint, ContextCompat.getColor(context, R.color.text_color_dark))
            val allCapsEnabled = typedArray.getBoolean(dranetia.shreyans.R.styleable.PaymentTypeReusableButton_allCaps, true)
            // Reads the same attribute as buttonIconTint and keeps it, so applyColorFilter can
            // restore the unselected tint later.
            defaultColorFilter = typedArray.getColor(dranetia.shreyans.R.styleable.PaymentTypeReusableButton_buttonIconTint, ContextCompat.getColor(context, R.color.text_color_dark))
            selectedColorFilter = typedArray.getColor(dranetia.shreyans.R.styleable.PaymentTypeReusableButton_buttonSelectedIconTint, ContextCompat.getColor(context, R.color.white))

            // Falls back to the built-in drawable when the attribute is missing.
            defaultBackground = typedArray.getDrawable(dranetia.shreyans.R.styleable.PaymentTypeReusableButton_buttonBackground)
                ?: ContextCompat.getDrawable(context, R.drawable.box_blue_line_bg)

            selectedBackground = typedArray.getDrawable(dranetia.shreyans.R.styleable.PaymentTypeReusableButton_buttonSelectedBackground)
                ?: ContextCompat.getDrawable(context, R.drawable.button_solid_bg)

            // Apply properties to the views
            setText(buttonText)
            setTextColor(textColor)
            setTextSize(textSize)
            // A missing icon attribute gives null, which hides the icon view.
            setIcon(buttonIcon)
            setIconTint(buttonIconTint)
            setAllCaps(allCapsEnabled)
            // Only the unselected background is applied here; the selected one is used later by
            // updateAppearance.
            defaultBackground?.let { setBackgroundDrawables(it) }
            // Padding goes on the inner layout and is truncated, so 12.7px becomes 12 on each
            // side.
            binding.buttonLayout.setPadding(paddingHorizontal.toInt(), paddingVertical.toInt(), paddingHorizontal.toInt(), paddingVertical.toInt())

            typedArray.recycle()
        }
        // Routes inner-layout taps into the action listeners; a later setOnClickListener call
        // replaces this.
        binding.buttonLayout.setOnClickListener {
            handleClick()  // Ensure this is set after binding is initialized
        }
    }

    /**
     * Restores the default background and text colour whatever isSelectedState is, and leaves the
     * icon tint unchanged.
     */
    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        binding.root.isEnabled = enabled
        if (enabled) {
            binding.root.background = defaultBackground
            binding.buttonText.setTextColor(textColor)
        } else {
            binding.root.background = disabledBackground
            binding.buttonText.setTextColor(disabledTextColor)
        }
    }
    /**
     * Both inner views get the same visibility before the view itself does.
     */
    override fun setVisibility(visibility: Int) {
        binding.buttonLayout.visibility = visibility
        binding.buttonContainer.visibility = visibility
        super.setVisibility(visibility)
    }
    /**
     * Replaces the handleClick listener, so the action listeners and double-tap handling stop
     * running for taps on the inner layout.
     */
    override fun setOnClickListener(l: OnClickListener?) {
        binding.buttonLayout.setOnClickListener(l)
    }

    /**
     * Either listener may be null to clear it; values the lambdas return are ignored.
     */
    fun setOnActionListener(onSingle: (() -> Any)?, onLong: (() -> Any)?) {
        actionListener1 = onSingle
        actionListener2 = onLong


    }
    /**
     * For example, with double-tap on: the first tap runs the first listener; after the caller
     * calls updateSelection(true), the next tap runs the second listener and the button deselects.
     */
    private fun handleClick() {
        if (!isDoubleTapEnabled) {
            // Normal button behavior (single tap)
            actionListener1?.let { listener1 ->
                listener1.invoke()
            }
        } else {
            // Double-tap behavior handling
            if (!isSelectedState) {
                // This tap does not select the button itself; the caller must call
                // updateSelection(true) or isValueApplied(true).
                actionListener1?.let { listener1 ->
                    listener1.invoke()
                }
            } else if (!isProcessingSecondTap) {
                isProcessingSecondTap = true // Prevent multiple second taps
                actionListener2?.let { it() } // Trigger second action

                // Reset state after triggering the second action
                resetTapState()
            }
        }
    }

    /**
     * Goes through updateSelection(false), so text and icon return to their unselected form too.
     */
    private fun resetTapState() {
        isSelectedState = false
        isProcessingSecondTap = false
        updateSelection(false)
    }

    /**
     * Changes only state, background and colours; unlike updateSelection it leaves the text and
     * icon visibility as they are.
     */
    fun isValueApplied(valueApplied: Boolean) {
        isSelectedState = valueApplied
        updateAppearance() // Update UI immediately
    }



    /**
     * Sets the button to double-tap mode with custom text and icon behavior.
     * @param enabled True to enable, false to disable.
     * @param confirmationText Optional text that appears after the first tap in double-tap mode.
     * @param buttonText Optional primary button text.
     * @param buttonIcon Optional icon for the button in normal and double-tap mode.
     */
    fun setDoubleTapMode(
        enabled: Boolean,
        buttonText: String = "",
        confirmationText: String? = null,
        buttonIcon: Drawable? = null
    ) {
        isDoubleTapEnabled = enabled

        // Handle the confirmationText logic within this function
        this.confirmationText = confirmationText ?: buttonText
        // When confirmationText was null, the fallback above makes it equal to buttonText, so
        // selecting changes only colours and icon.
        this.buttonText = buttonText
        // A null icon is hidden now and stays hidden on deselect, since updateSelection reshows
        // only a non-null icon.
        this.buttonIcon = buttonIcon

        // Apply the icon
        setIcon(buttonIcon)

        // Default state: show the primary button text initially
        setText(buttonText)

        // Enabling leaves the current selection as it is.
        if (!enabled) {
            updateSelection(false) // Reset to default state if double-tap is disabled
        }

    }

    fun updateSelection(isSelected: Boolean) {
        if (isSelected) {
            isSelectedState = true
            // The icon is hidden on selection in both modes.
            binding.buttonIcon.visibility = GONE
            if (isDoubleTapEnabled) {
                binding.buttonText.text = confirmationText // Show the confirmation text
            }
            updateAppearance()

        } else {
            isSelectedState = false
            if(buttonIcon != null) {  binding.buttonIcon.visibility = VISIBLE }
            // Assigned directly, bypassing setText, so a text view hidden by setText("") stays
            // hidden.
            binding.buttonText.text = buttonText
            updateAppearance()
        }
    }

    private fun updateAppearance() {
        // Update background
        binding.root.background = when {
            // A null selectedBackground makes the selected state fall back to the default
            // background.
            isSelectedState && selectedBackground != null -> if (isEnabled) selectedBackground else disabledBackground
            else -> if (isEnabled) defaultBackground else disabledBackground
        }

        // Update text color
        binding.buttonText.setTextColor(
            when {
                // Selected text is always white, even when disabled, and ignores textColor.
                isSelectedState -> Color.WHITE
                isEnabled -> textColor
                else -> disabledTextColor
            }
        )

        // Update icon tint
        applyColorFilter()
    }
    private fun applyColorFilter() {
        // selectedColorFilter is null without XML attributes, so the enabled or disabled tint is
        // used then.
        if (isSelectedState && selectedColorFilter != null) {
            setIconTint(selectedColorFilter!!) // Selected color filter
        } else {
            if (isEnabled) {
                // No-op when defaultColorFilter is null.
                setIconTint(defaultColorFilter)
            } else {
                setIconTint(disabledColorFilter)
            }
        }
    }

    // Function to set new text dynamically
    fun setText(text: String?) {
        // Null or empty text hides the label instead of clearing it, and buttonText is not
        // changed.
        if (text.isNullOrEmpty()) {
            binding.buttonText.visibility = GONE
        } else {
            binding.buttonText.visibility = VISIBLE
            binding.buttonText.text = text
        }
    }
    // Getter for text dynamically
    fun getText(): String? {
        // Returns the stored text, which can differ from the label shown after setText or while
        // selected.
        return buttonText
    }
    // Function to set new text size dynamically
    fun setTextSize(textSize: Float?) {
        textSize?.let {
            // The value is taken as raw pixels.
            binding.buttonText.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize) }
    }

    // Function to set new text color dynamically
    fun setTextColor(textColor: Int?) {
        // Null leaves the current colour.
        textColor?.let { binding.buttonText.setTextColor(textColor) }
    }

    // Function to set a new icon dynamically
    fun setIcon(icon: Drawable?) {
        if (icon == null) {
            binding.buttonIcon.visibility = GONE
        } else {
            binding.buttonIcon.visibility = VISIBLE
            binding.buttonIcon.setImageDrawable(icon)
        }
    }

    // Function to set the icon color filter dynamically
    fun setIconTint(iconTint: Int?) {
        // Null leaves the icon's existing filter.
        iconTint?.let { binding.buttonIcon.setColorFilter(iconTint) }
    }


    // Function to set allCaps dynamically
    fun setAllCaps(enabled: Boolean) {
        // Affects only how the text is displayed; buttonText keeps its case.
        binding.buttonText.isAllCaps = enabled
    }

    // Function to set the background drawables dynamically
    private fun setBackgroundDrawables(defaultBg: Drawable?) {
        // Set background for the normal state
        binding.root.background = defaultBg
    }
    /**
     * Stores the new default background as well, so later setEnabled and updateAppearance calls
     * keep it, unlike the private Drawable overload.
     */
    fun setBackgroundDrawables(defaultBg: Int) {
        // Set background for the normal state
        defaultBackground = ContextCompat.getDrawable(context, defaultBg)
        binding.root.background = defaultBackground

    }




}
