/*
 * Runs the whole onboarding flow inside one fragment. The welcome, registration, sign-in,
 * forgot-password, POS selection and POS creation layouts all live in one binding, and only the
 * one matching WelcomeViewModel.currentScreen is visible. Listeners push raw input into per-screen
 * view models. Coroutines bound to the view lifecycle collect their state back to switch layouts,
 * set the toolbar, and show snackbars and dialogs. Sign-in and sign-up first need device data that
 * carries a transactionId, and fetch it through setDeviceData when it is absent. Bindings and
 * dialog fields exist only between onViewCreated and onDestroyView.
 */
package com.valvovo.feature.onboarding.presentation.welcome

import android.app.Activity
import android.app.AlertDialog
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextWatcher
import android.text.method.HideReturnsTransformationMethod
import android.text.method.LinkMovementMethod
import android.text.method.PasswordTransformationMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.util.Log
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.ArrayAdapter
import android.widget.EditText

import androidx.activity.OnBackPressedCallback
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle

import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.norvenex.dialog.DraneTiaProgressDialog
import com.norvenex.flavours.FlavourValidator
import com.norvenex.job.UploadProfileData
import com.norvenex.models.ProfileDetails
import com.norvenex.util.CustomSnackbar
import com.norvenex.util.DataBase
import com.norvenex.util.SnackbarMessageType
import com.norvenex.util.Utility
import com.valvovo.core.networking.NetworkMonitor
import com.valvovo.core.util.CommonMethod
import com.valvovo.feature.onboarding.data.constants.Constants
import com.valvovo.feature.onboarding.domain.model.StoreUrl
import com.valvovo.feature.onboarding.domain.model.UserSessionModel
import com.valvovo.feature.onboarding.domain.usecase.responsemodel.StoreAppSelectionRequirementResult
import com.valvovo.feature.onboarding.presentation.OnboardingActivity
import com.valvovo.feature.onboarding.presentation.OnboardingFragmentNavigator
import com.valvovo.feature.onboarding.presentation.common.AppUpdateDialog
import com.valvovo.feature.onboarding.presentation.common.LoaderDialog
import com.valvovo.feature.onboarding.presentation.common.SelectAppStoreDialog
import com.valvovo.feature.onboarding.presentation.onBoardingToolbar.ToolbarViewModel
import com.valvovo.feature.onboarding.presentation.registration.RegistrationSuccessDialog
import com.valvovo.feature.onboarding.presentation.registration.RegistrationViewModel
import com.valvovo.feature.onboarding.presentation.signIn.PosViewModel
import com.valvovo.feature.onboarding.presentation.signIn.SignInViewModel
import com.valvovo.feature.onboarding.presentation.signIn.forgotPassword.ForgotPasswordViewModel

import dagger.hilt.android.AndroidEntryPoint

import java.net.URLDecoder
import java.nio.charset.StandardCharsets

import javax.inject.Inject

import kotlin.jvm.internal.Ref

import kotlin.math.pow
import kotlin.math.sqrt

import kotlinx.coroutines.launch

import dranetia.NCPOS.R
import dranetia.shreyans.databinding.DialogRegistrationSuccessBinding
import dranetia.shreyans.databinding.FragmentWelcomeContainerBinding
import dranetia.shreyans.databinding.RegistrationLoadingBinding

/**
 * Extends the generated Hilt base so the database field is injected before the view is built. It
 * implements AppUpdateDialog.Callback so the dialog from showAppUpdateDialog can report the user's
 * choice through onUpdateNow and onLater.
 */
@AndroidEntryPoint
class WelcomeFragment : Hilt_WelcomeFragment(), AppUpdateDialog.Callback {

    /**
     * Backing field for binding. It is non-null only from onCreateView until onDestroyView.
     */
    private var _binding: FragmentWelcomeContainerBinding? = null
    /**
     * Reading this outside that window throws NullPointerException, for example from a listener or
     * a coroutine that outlives the view.
     */
    val binding get() = _binding!!

    var TAG = "WelcomeFragment"
    /** Counts the sign-up retries WelcomeStateCollector makes on WelcomeState.Registration. */
    private val maxRetry = Ref.IntRef()
    /**
     * Set in onViewCreated by casting the host activity, so hosting this fragment in any other
     * activity throws ClassCastException there. Reading it before onViewCreated throws
     * UninitializedPropertyAccessException. onUpdateNow uses it as the owner for
     * SelectAppStoreDialog and openStoreApp.
     */
    private lateinit var onBoardingActivity: OnboardingActivity
    /**
     * Injected by Hilt. saveProfileData writes to it and hands it to UploadProfileData.
     */
    @Inject
    lateinit var database: DataBase
    private var dranetiaProgressDialog: DraneTiaProgressDialog? = null
    private var registrationLoadingBinding: RegistrationLoadingBinding? = null
    /**
     * Holds the profile last read by saveProfileData. It stays null when getProfileData() returns
     * none.
     */
    var profileDetails: ProfileDetails? = null
    private var posDataRestoreDialog: Dialog? = null
    private var dialogRegistrationBinding: DialogRegistrationSuccessBinding? = null
    /**
     * The no-POS and forgot-password dialogs are kept in fields so a second show call can be
     * skipped while one is visible. onDestroyView dismisses and clears both so neither outlives
     * the view.
     */
    private var noPosDialog: AlertDialog? = null
    private var forgotPasswordSuccessDialog: AlertDialog? = null

    /**
     * The first four view models are scoped to this fragment, so their state lives only as long as
     * it does. signInViewModel and toolbarViewModel are activity-scoped and outlive it.
     */
    internal val welcomeViewModel: WelcomeViewModel by viewModels()
    internal val registrationViewModel: RegistrationViewModel by viewModels()
    internal val forgotPasswordViewModel: ForgotPasswordViewModel by viewModels()
    internal val posViewModel: PosViewModel by viewModels()
    /**
     * Activity-scoped: showScreen reads its shopList, and the POS buttons read the email from its
     * uiState, so sign-in results stay available across fragments of the same activity.
     */
    internal val signInViewModel: SignInViewModel by activityViewModels()
    /**
     * Shared with the activity, which is how configureToolbarForScreen drives a toolbar that sits
     * outside this fragment's layout.
     */
    private val toolbarViewModel: ToolbarViewModel by activityViewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        _binding = FragmentWelcomeContainerBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        onBoardingActivity = activity as OnboardingActivity
        dranetiaProgressDialog = DraneTiaProgressDialog(context, "")
        dialogRegistrationBinding = DialogRegistrationSuccessBinding.inflate(LayoutInflater.from(requireContext()))
        registrationLoadingBinding =
            RegistrationLoadingBinding.inflate(LayoutInflater.from(requireContext()))

        // setupViews attaches every listener. The observers below then start collecting once the
        // view lifecycle reaches STARTED.
        setupViews()
        observeNetwork()
        observeViewModel()
        val diaplaySize = Utility.getDisplaSize(requireActivity()).toString()
        // deviceDataFetched is kept in the view model, so a recreated view skips a second fetch.
        // NoNavigation is the follow-up state passed in here, unlike the SignIn and Registration
        // states the buttons pass when they trigger the same fetch.
        if (!welcomeViewModel.deviceDataFetched) {
            welcomeViewModel.setDeviceData(
                requireContext(),
                diaplaySize, WelcomeState.NoNavigation
            )
        }


        // Registered with viewLifecycleOwner so the callback is removed along with the view and
        // never reads a null binding. It is enabled from the start and never disabled here, so
        // system back is handled by this fragment while its view exists.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    // An open business-type dropdown consumes the back press. For example,
                    // pressing back with the list open closes only the list and leaves the screen
                    // on REGISTRATION.
                    if (binding.lytRegistration.businessType.isPopupShowing) {
                        binding.lytRegistration.businessType.dismissDropDown()
                        return
                    }
                    // Back moves one step up the screen tree. REGISTRATION, SIGN_IN and
                    // POS_SELECTION go to WELCOME. FORGOT_PASSWORD goes to SIGN_IN. POS_CREATION
                    // goes to POS_SELECTION with the shop choice reset.
                    when (welcomeViewModel.currentScreen.value) {
                        AuthScreen.WELCOME -> {
                            // Send the app to the background instead of closing it
                            requireActivity().moveTaskToBack(true)
                        }
                        AuthScreen.REGISTRATION, AuthScreen.SIGN_IN -> welcomeViewModel.backToWelcome()

                        AuthScreen.POS_SELECTION -> welcomeViewModel.backToWelcome()
                        AuthScreen.POS_CREATION -> {
                            welcomeViewModel.showPosSelection()
                            posViewModel.resetShopSelection()
                        }
                        AuthScreen.FORGOT_PASSWORD -> welcomeViewModel.showSignIn()
                        AuthScreen.NO_SCREEN -> TODO()
                    }
                }
            })
    }

    /**
     * Runs on every return to the foreground, so it can re-route a user whose data download
     * stopped part way. An incomplete sign-in download goes to the data restore flow. An
     * incomplete registration download goes back to the onboarding slider, unless
     * registrationViewModel already marked registration complete.
     */
    override fun onResume() {
        super.onResume()
        // Check if dialog needs to be shown
        if (welcomeViewModel.isDownloadFinished().equals(Constants.DOWNLOAD_INCOMPLETE_SIGN_IN)) {
            showPosDataRestoreDialog()
        } else if (welcomeViewModel.isDownloadFinished()
                .equals(Constants.DOWNLOAD_INCOMPLETE_REGISTRATION)
        ) {
            if (!registrationViewModel.isRegistrationComplete) {
                Log.d(TAG, "onResume: download incomplete registration called")
                OnboardingFragmentNavigator.toOnBoardingSliderFragment()
            }
        }
    }

    /**
     * Shows the no-internet snackbar each time networkStatus emits UNAVAILABLE while the view is
     * at least STARTED. All other statuses are ignored. Collection stops on STOP and starts again
     * on START.
     */
    private fun observeNetwork() {
        // This uses the view's lifecycleScope, like the other observers.
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                welcomeViewModel.networkStatus.collect { status ->
                    if (status == NetworkMonitor.Status.UNAVAILABLE) {
                        showNoInternetSnackbar()
                    }
                }
            }
        }
    }

    /**
     * The message comes from a string resource. The remaining positional arguments are passed to
     * CustomSnackbar.show unchanged.
     */
    internal fun showNoInternetSnackbar() {
        CustomSnackbar.show(
            binding.root,
            getString(R.string.api_error_handler_no_internet_check_your_network),
            SnackbarMessageType.ERROR,
            null,
            true, 0, null
        )
    }

    /**
     * Only attaches listeners. The POS selection and POS creation listeners are attached inside
     * setupSigningViews.
     */
    private fun setupViews() {
        setupWelcomeViews()
        setupRegistrationViews()
        setupSigningViews()

        setupForgotPasswordViews()
    }

    /**
     * Each observer launches its own coroutine on the view lifecycle scope, so they run side by
     * side and none waits on another's collect.
     */
    private fun observeViewModel() {
        observeWelcomeViewModel()
        observeRegistrationViewModel()
        observeSignInViewModel()
        observePosViewModel()
        observeForgotPasswordViewModel()
    }


    /**
     * setupTermsCheckbox runs on every registration tap rather than once, so the links are rebuilt
     * from whatever device data holds at that moment.
     */
    private fun setupWelcomeViews() {
        binding.lytWelcome.btnRegistration.setOnClickListener {
            setupTermsCheckbox()
            welcomeViewModel.showRegistration()
        }

        binding.lytWelcome.btnSign.setOnClickListener {
            welcomeViewModel.showSignIn()
        }
    }

    // Configures the toolbar title and back action for the given screen
    internal fun configureToolbarForScreen(screen: AuthScreen) {
        // WELCOME hides the toolbar and returns early, so no back listener is set for it.
        if (screen == AuthScreen.WELCOME) {
            toolbarViewModel.setToolbar(false, "")
            return
        }

        // Every other screen shows the toolbar with the title from getToolbarTitleForScreen. The
        // trailing true and false flags go straight to setToolbar.
        toolbarViewModel.setToolbar(true, getToolbarTitleForScreen(screen), true, false)

        // The toolbar back listener follows the same steps as system back, but also hides the
        // keyboard and clears the screen being left. FORGOT_PASSWORD and POS_SELECTION both return
        // to SIGN_IN, wipe the sign-in state and re-mask the sign-in password. Toolbar back from
        // POS_SELECTION therefore lands on SIGN_IN, while system back lands on WELCOME.
        when (screen) {
            AuthScreen.REGISTRATION, AuthScreen.SIGN_IN -> {
                toolbarViewModel.updateBackButtonClickListener {
                    hideSoftKeyboard(activity)
                    clearFields(screen)
                    welcomeViewModel.backToWelcome()
                }
            }

            AuthScreen.FORGOT_PASSWORD, AuthScreen.POS_SELECTION -> {
                toolbarViewModel.updateBackButtonClickListener {
                    hideSoftKeyboard(activity)
                    clearFields(screen)
                    welcomeViewModel.showSignIn()
                    signInViewModel.clearData()
                    resetPasswordIcon(
                        binding.lytSigning.signinPassword,
                        binding.lytSigning.signinPasswordEdittext
                    )
                }
            }

            AuthScreen.POS_CREATION -> {
                toolbarViewModel.updateBackButtonClickListener {
                    clearFields(screen)
                    hideSoftKeyboard(activity)
                    welcomeViewModel.showPosSelection()
                    posViewModel.resetShopSelection()
                }
            }

            else -> {}
        }
    }

    /**
     * Dispatches by screen. The two POS screens are reset through posViewModel rather than through
     * their views. NO_SCREEN does nothing. configureToolbarForScreen never passes WELCOME, because
     * it returns before setting any listener for it.
     */
    private fun clearFields(screen: AuthScreen) {
        when (screen) {
            AuthScreen.REGISTRATION -> clearRegistrationFields()
            AuthScreen.SIGN_IN -> clearSignInFields()
            AuthScreen.FORGOT_PASSWORD -> clearForgotPasswordFields()
            AuthScreen.POS_SELECTION -> posViewModel.resetShopSelection()
            AuthScreen.POS_CREATION -> posViewModel.clearValidationErrors()
            AuthScreen.WELCOME -> clearWelcomeFields()
            else -> {}
        }
    }

    /**
     * Clearing the text fires the email watcher, so an empty email reaches forgotPasswordViewModel
     * before its clearData runs.
     */
    private fun clearForgotPasswordFields() {
        // Clear email field
        binding.lytForgotPassword.emailEditText.text?.clear()

        // Clear focus
        binding.lytForgotPassword.emailEditText.clearFocus()

        // Setting error to null removes the message. Disabling error also drops the space the
        // layout keeps for it.
        binding.lytForgotPassword.emailInputLayout.error = null
        binding.lytForgotPassword.emailInputLayout.isErrorEnabled = false
        forgotPasswordViewModel.clearData()
    }

    /**
     * Clearing each field fires its text watcher, so the view model receives empty values.
     * clearFocus also fires a focus listener, which may validate the now-empty field.
     * registrationViewModel.clearData runs after both.
     */
    private fun clearRegistrationFields() {
        // Clear all text fields
        val fields = listOf(
            binding.lytRegistration.regEmailEditText,
            binding.lytRegistration.passwordEditText,
            binding.lytRegistration.businessNameEditText,
            binding.lytRegistration.phoneNumberEditText,
            binding.lytRegistration.businessType
        )

        fields.forEach { field ->
            field.text?.clear()
            field.clearFocus()
        }

        // Clear error states for all fields
        val errorLayouts = listOf(
            binding.lytRegistration.regEmailInputLayout,
            binding.lytRegistration.passwordInputLayout,
            binding.lytRegistration.businessNameInputLayout,
            binding.lytRegistration.phoneNumberInputLayout,
            binding.lytRegistration.businessTypeInputLayout
        )

        errorLayouts.forEach { layout ->
            layout.error = null
            layout.isErrorEnabled = false
        }

        // The box is set back to checked, not unchecked. If it was unchecked, this fires
        // onTermsChanged(true) before clearData.
        binding.lytRegistration.termsCheckbox.isChecked = true
        registrationViewModel.clearData()
        // Leaves the password masked with a rebuilt toggle icon, so the next visit does not start
        // with the password visible.
        resetPasswordIcon(
            binding.lytRegistration.passwordInputLayout,
            binding.lytRegistration.passwordEditText
        )
    }

    /**
     * Only focus is cleared here and the text is left in place. The sign-in state itself is reset
     * through signInViewModel.clearData in showScreen and in the toolbar back listener.
     */
    private fun clearSignInFields() {
        // Clear sign-in fields
        binding.lytSigning.signinPassword.clearFocus()
        binding.lytSigning.signinEmail.clearFocus()
    }

    private fun clearWelcomeFields() {
        TODO("Not yet implemented")
    }

    /**
     * NO_SCREEN and WELCOME fall through to the empty title. WELCOME never gets here, because
     * configureToolbarForScreen returns first.
     */
    private fun getToolbarTitleForScreen(screen: AuthScreen): String {
        return when (screen) {
            AuthScreen.REGISTRATION -> getString(R.string.splash_registration_btn_txt)
            AuthScreen.SIGN_IN -> getString(R.string.splash_sign_in_btn_txt)
            AuthScreen.FORGOT_PASSWORD -> getString(R.string.forgot_password)
            AuthScreen.POS_SELECTION -> getString(R.string.shop_information_title)
            AuthScreen.POS_CREATION -> getString(R.string.create_pos)
            else -> ""
        }
    }

    /**
     * Launches three child collectors, then collects currentScreen directly in the
     * repeatOnLifecycle block. The launches must come first: collect suspends while the flow is
     * active, so any line after it would not run.
     */
    private fun observeWelcomeViewModel() {
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch { observeAppVersion() }
                launch { observeDeviceData() }
                // WelcomeStateCollector gets the fragment and the fragment-level maxRetry counter.
                // The count therefore carries across STOP/START restarts of this collector and
                // across view recreation, but not into a new fragment instance.
                launch { welcomeViewModel.welcomeState.collect(WelcomeStateCollector(this@WelcomeFragment, maxRetry)) }
                // Each screen value both swaps the visible layout and reconfigures the toolbar. A
                // screen change from any source (button, back press or view model) updates both
                // together.
                welcomeViewModel.currentScreen.collect { uiState ->
                    when (uiState) {
                        AuthScreen.WELCOME -> {
                            showScreen(AuthScreen.WELCOME)
                            configureToolbarForScreen(AuthScreen.WELCOME)
                        }

                        AuthScreen.REGISTRATION -> {
                            showScreen(AuthScreen.REGISTRATION)
                            configureToolbarForScreen(AuthScreen.REGISTRATION)
                        }

                        AuthScreen.SIGN_IN -> {
                            showScreen(AuthScreen.SIGN_IN)
                            configureToolbarForScreen(AuthScreen.SIGN_IN)
                        }

                        AuthScreen.FORGOT_PASSWORD -> {
                            showScreen(AuthScreen.FORGOT_PASSWORD)
                            configureToolbarForScreen(AuthScreen.FORGOT_PASSWORD)
                        }

                        AuthScreen.POS_SELECTION -> {
                            showScreen(AuthScreen.POS_SELECTION)
                            configureToolbarForScreen(AuthScreen.POS_SELECTION)
                        }

                        AuthScreen.POS_CREATION -> {
                            showScreen(AuthScreen.POS_CREATION)
                            configureToolbarForScreen(AuthScreen.POS_CREATION)
                        }

                        else -> {}
                    }
                }
            }
        }
    }

    /**
     * Also wires POS selection and POS creation, the screens that follow sign-in. Keyboard-hiding
     * touch listeners are added to all three roots.
     */
    private fun setupSigningViews() {
        setupHideKeyboard(binding.lytSigning.root)
        setupHideKeyboard(binding.lytPosSelection.root)
        setupHideKeyboard(binding.lytPosCreation.root)
        // Email text watcher and focus listener
        binding.lytSigning.signinEmail.editText?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            // Every keystroke is forwarded to the view model unvalidated. Single-field validation
            // is requested only when focus leaves the field.
            override fun afterTextChanged(s: Editable?) {
                signInViewModel.onEmailChanged(s.toString())
            }
        })

        binding.lytSigning.signinEmail.editText?.setOnFocusChangeListener { _, hasFocus ->
            if (!hasFocus && activity?.isChangingConfigurations != true) {
                val email = binding.lytSigning.signinEmail.editText?.text.toString().trim()
                signInViewModel.validateSingleField(SignInFieldType.EMAIL, email)
            }
        }

        // Password text watcher and focus listener
        binding.lytSigning.signinPassword.editText?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                signInViewModel.onPasswordChanged(s.toString())
            }
        })

        binding.lytSigning.signinPassword.editText?.setOnFocusChangeListener { _, hasFocus ->
            if (!hasFocus && activity?.isChangingConfigurations != true) {
                // The password is passed untrimmed, so leading and trailing spaces count. The
                // email above is trimmed.
                val password =
                    binding.lytSigning.signinPassword.editText?.text.toString()
                signInViewModel.validateSingleField(SignInFieldType.PASSWORD, password)
            }
        }


        // Sign in button click listener
        binding.lytSigning.btnSign.setOnClickListener {
            // With no transactionId yet, this tap only starts a device-data fetch with
            // WelcomeState.SignIn as its follow-up and does not send sign-in itself. With an id,
            // the network check runs and sign-in is sent with that id.
            val deviceData = welcomeViewModel.deviceData.value
            if (deviceData?.transactionId == null) {
                val diaplaySize =
                    Utility.getDisplaSize(requireActivity()).toString()
                welcomeViewModel.setDeviceData(requireContext(), diaplaySize, WelcomeState.SignIn)
            } else {
                // verifyNetworkStatus is started without waiting for its result. onSignInClicked
                // is called straight after either way.
                welcomeViewModel.verifyNetworkStatus()
                signInViewModel.onSignInClicked(welcomeViewModel.deviceData.value?.transactionId)
            }
        }

        // Forgot password click listener
        binding.lytSigning.forgotPassword.setOnClickListener {
            signInViewModel.onForgotPasswordClicked()
        }

        // Shop selection

        binding.lytPosSelection.shop.setOnClickListener {
            // The dropdown opens on a plain tap, not only after typing.
            binding.lytPosSelection.shop.showDropDown()
        }
        // Only the position reaches posViewModel. The parent, view and id are ignored.
        binding.lytPosSelection.shop.setOnItemClickListener { parent, view, position, id ->
            posViewModel.onShopSelected(position)
        }
        binding.lytPosSelection.pos.setOnClickListener {
            binding.lytPosSelection.pos.showDropDown()
        }
        binding.lytPosSelection.pos.setOnItemClickListener { parent, view, position, id ->
            posViewModel.onPosSelected(position)
        }

        // The email comes from the shared sign-in state rather than a field on this screen. The
        // orientation is the current Configuration constant read at the moment of the tap.
        // transactionId may be null and is passed on as is.
        binding.lytPosSelection.btnContinue.setOnClickListener {
            welcomeViewModel.verifyNetworkStatus()
            val email = signInViewModel.uiState.value.email
            val displaySize =
                Utility.getDisplaSize(requireActivity()).toString()
            val deviceData = welcomeViewModel.deviceData.value
            val orientation = requireActivity().resources.configuration.orientation
            posViewModel.replacePos(
                email,
                displaySize,
                deviceData?.transactionId,
                orientation
            )
        }

        // Pos Creation
        binding.lytPosCreation.createPosEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            // Keeps posViewModel's new POS name in step with every edit, which also lets
            // showScreen reset it through clearNewPosName.
            override fun afterTextChanged(s: Editable?) {
                posViewModel.onNewPosNameChanged(s.toString())
            }
        })

        // posName is read raw and untrimmed from the EditText at the time of the tap, even though
        // the watcher above already sent each edit to posViewModel.
        binding.lytPosCreation.btnSave.setOnClickListener {
            welcomeViewModel.verifyNetworkStatus()
            val email = signInViewModel.uiState.value.email
            val posName =
                binding.lytPosCreation.createPosEditText.text.toString()
            val displaySize =
                Utility.getDisplaSize(requireActivity()).toString()
            val deviceData = welcomeViewModel.deviceData.value
            val orientation = requireActivity().resources.configuration.orientation
            posViewModel.addPos(
                email,
                posName,
                displaySize,
                deviceData?.transactionId,
                orientation
            )
        }
    }

    /**
     * launchSignInObservers starts its collectors first. Then every uiState emission calls
     * showPosDataRestoreDialog; the state value itself is ignored. That call acts only once
     * posViewModel reports an app key.
     */
    private fun observeSignInViewModel() {
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launchSignInObservers(this@WelcomeFragment)
                signInViewModel.uiState.collect { state ->
                    showPosDataRestoreDialog()
                }
            }
        }
    }

    /**
     * Passes the repeatOnLifecycle scope, so the helper's collectors run as its children and are
     * cancelled on STOP.
     */
    private fun observePosViewModel() {
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                observePosViewModelScope(this@WelcomeFragment, this)
            }
        }
    }

    private fun observeForgotPasswordViewModel() {
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // The one-argument call resolves to a separate function that takes the fragment,
                // not to this private no-argument method, so there is no recursion.
                observeForgotPasswordViewModel(this@WelcomeFragment)
            }
        }
    }


    /**
     * isAdded is checked first so requireActivity cannot throw. No dialog is built here. With an
     * app key it navigates to the data restore activity; without one it does nothing.
     */
    internal fun showPosDataRestoreDialog() {
        if (isAdded && !requireActivity().isFinishing && !requireActivity().isDestroyed) {
            if (posViewModel.hasAppKey()) {
                getActivityNavigator().toDataRestoreActivity()
            }
        }
    }

    /**
     * Marks the profile as backup-denied, stores it in the local database, passes the database to
     * the profile holder, then hands the profile to uploadProfileData. Any exception along the way
     * is logged and not rethrown.
     */
    internal fun saveProfileData() {
        try {
            profileDetails = getProfileData().profileDetails
            if (profileDetails != null) {
                profileDetails?.setIsBackup(Constants.BACKUP_DENY)

                database.addProfileData(profileDetails)

                // Runs only after addProfileData, so anything setProfileData reads from database
                // already includes the new profile.
                getProfileData().setProfileData(database)

                uploadProfileData(profileDetails!!)
            }
        } catch (exc: Exception) {
            Log.d(TAG, "_saveProfileData_: $exc")
        }
    }

    /**
     * The upload runs only when getProfileData().isBackup equals BACKUP_ALLOW. That is the
     * holder's flag, not the BACKUP_DENY flag saveProfileData sets on the profile object.
     */
    internal fun uploadProfileData(profile: ProfileDetails) {
        //POS Backup
        if (getProfileData().isBackup == Constants.BACKUP_ALLOW) {
            val up = UploadProfileData(
                activity as Context,
                database,
                getProfileData().appKey,
                getProfileData().user.userName,
                getProfileData().commonData,
                profile
            )
            up.start()
        }
    }

    /**
     * Every field follows one pattern. A watcher forwards raw text on each change. Focus loss
     * validates the trimmed value with its RegistrationFieldType (the password is not trimmed).
     */
    private fun setupRegistrationViews() {
        setupBusinessTypeSpinner()
        setupHideKeyboard(binding.lytRegistration.root)
        // Email text watcher and focus listener
        binding.lytRegistration.regEmailEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                registrationViewModel.onEmailChanged(s.toString())
            }
        })

        binding.lytRegistration.regEmailEditText.setOnFocusChangeListener { _, hasFocus ->
            if (!hasFocus && activity?.isChangingConfigurations != true) {
                val email =
                    binding.lytRegistration.regEmailEditText.text.toString().trim()
                registrationViewModel.validateSingleField(RegistrationFieldType.EMAIL, email)
            }
        }

        // Password text watcher and focus listener
        binding.lytRegistration.passwordEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                registrationViewModel.onPasswordChanged(s.toString())
            }
        })

        binding.lytRegistration.passwordEditText.setOnFocusChangeListener { _, hasFocus ->
            if (!hasFocus && activity?.isChangingConfigurations != true) {
                val password =
                    binding.lytRegistration.passwordEditText.text.toString()
                registrationViewModel.validateSingleField(
                    RegistrationFieldType.PASSWORD,
                    password
                )
            }
        }

        // Password visibility toggle
        setupPasswordToggle(
            binding.lytRegistration.passwordInputLayout,
            binding.lytRegistration.passwordEditText
        )

        // Business name text watcher and focus listener
        binding.lytRegistration.businessNameEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                registrationViewModel.onBusinessNameChanged(s.toString())
            }
        })

        binding.lytRegistration.businessNameEditText.setOnFocusChangeListener { _, hasFocus ->
            if (!hasFocus && activity?.isChangingConfigurations != true) {
                val businessName =
                    binding.lytRegistration.businessNameEditText.text.toString().trim()
                registrationViewModel.validateSingleField(
                    RegistrationFieldType.BUSINESS_NAME,
                    businessName
                )
            }
        }

        // Business type selection
        binding.lytRegistration.businessType.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                registrationViewModel.onBusinessTypeChanged(s.toString())
            }
        })

        // When the flavour check returns 0, only the phone layout is hidden. The watcher and focus
        // listener below are still attached.
        if (FlavourValidator.checkCustomerPhoneNumber() == 0) {
            binding.lytRegistration.phoneNumberInputLayout.visibility = View.GONE
        }
        // Phone number text watcher and focus listener
        binding.lytRegistration.phoneNumberEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                registrationViewModel.onPhoneNumberChanged(s.toString())
            }
        })

        binding.lytRegistration.phoneNumberEditText.setOnFocusChangeListener { _, hasFocus ->
            if (!hasFocus && activity?.isChangingConfigurations != true) {
                val phoneNumber =
                    binding.lytRegistration.phoneNumberEditText.text.toString().trim()
                registrationViewModel.validateSingleField(
                    RegistrationFieldType.PHONE_NUMBER,
                    phoneNumber
                )
            }
        }

        // Terms checkbox
        binding.lytRegistration.termsCheckbox.setOnCheckedChangeListener { _, isChecked ->
            registrationViewModel.onTermsChanged(isChecked)
        }

        // Country code picker
        binding.lytRegistration.ccp.setOnCountryChangeListener {
            val countryCode = binding.lytRegistration.ccp.selectedCountryNameCode
            registrationViewModel.onCountryCodeChanged(countryCode!!)
        }



        // Sign up button click listener
        binding.lytRegistration.btnSign.setOnClickListener {
            try {
                // Optional: Pass device data to registration flow
                val deviceData = welcomeViewModel.deviceData.value
                if (deviceData != null) {
                    // Device data exists, hand it to the registration flow
                    registrationViewModel.deviceData = deviceData
                } else {
                    Log.w(TAG, "Device data not available, navigating without it")
                }
            } catch (e: Exception) {
                Log.w(TAG, "Device data not available $e")
            }
            handleSignUpClick()
        }
    }


    /**
     * launchRegistrationCollectors gets the lifecycle-bound scope, so its collectors stop on STOP
     * and restart on START.
     */
    private fun observeRegistrationViewModel() {
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launchRegistrationCollectors(this)
            }
        }
    }

    /**
     * Chooses the next method by checking whether the current one is the HideReturns singleton.
     * Any other value, including PasswordTransformationMethod or null, switches to plain text.
     */
    private fun setupPasswordToggle(textLayout: TextInputLayout, editText: TextInputEditText) {
        textLayout.setEndIconOnClickListener {

            editText.transformationMethod =
                if (editText.transformationMethod == HideReturnsTransformationMethod.getInstance()) {

                    PasswordTransformationMethod.getInstance()

                } else {

                    HideReturnsTransformationMethod.getInstance()

                }

            // Keep cursor at end
            val cursorPosition = editText.text?.length ?: 0
            // For an 8-character password the cursor goes to 8. A null text gives 0.
            editText.setSelection(cursorPosition)

            // Preserve focus
            editText.requestFocus()

            // Keep keyboard visible
            val imm =
                requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT)
        }
    }

    /**
     * Forces the field back to masked text. Cycling endIconMode through NONE rebuilds the toggle
     * icon so it matches that masked state. The custom listener from setupPasswordToggle is then
     * reapplied for the registration field only.
     */
    private fun resetPasswordIcon(
        textLayout: TextInputLayout,
        editText: TextInputEditText
    ) {

        // Hide password always
        editText.transformationMethod = PasswordTransformationMethod.getInstance()

        // Reset icon state
        textLayout.endIconMode = TextInputLayout.END_ICON_NONE
        textLayout.endIconMode = TextInputLayout.END_ICON_PASSWORD_TOGGLE

        // Re-apply eye toggle click listener only for registration
        if (textLayout == binding.lytRegistration.passwordInputLayout) {
            setupPasswordToggle(textLayout, editText)
        }
    }

    private fun setupForgotPasswordViews() {
        setupHideKeyboard(binding.lytForgotPassword.root)
        // Email text watcher and focus listener
        binding.lytForgotPassword.emailEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                forgotPasswordViewModel.onEmailChanged(s.toString())
            }
        })

        binding.lytForgotPassword.emailEditText.setOnFocusChangeListener { _, hasFocus ->
            if (!hasFocus && activity?.isChangingConfigurations != true) {
                // A null text falls back to an empty string, so validateSingleField always
                // receives a String.
                val email = binding.lytForgotPassword.emailEditText.text?.toString()?.trim() ?: ""
                forgotPasswordViewModel.validateSingleField(email)
            }
        }

        // Send reset link button
        binding.lytForgotPassword.btnSend.setOnClickListener {
            // As with sign-in, the network check is started and the reset request sent straight
            // after, without waiting for the check.
            welcomeViewModel.verifyNetworkStatus()
            forgotPasswordViewModel.sendPasswordResetEmail()
        }
    }

    /**
     * The message is resolved through context?, so a detached fragment logs null. requireView
     * throws IllegalStateException if this is called after onDestroyView.
     */
    internal fun handleError(errorResId: Int) {
        Log.d(TAG, "handleError: \n${context?.getString(errorResId)}")
        CustomSnackbar.show(
            requireView(),
            context?.getString(errorResId),
            SnackbarMessageType.ERROR,
            null,
            true, 0, null
        )
    }

    /**
     * Differs from handleError only in its log message.
     */
    internal fun handleDeviceDataError(errorResId: Int) {
        Log.d(TAG, "handleDeviceDataError: \n${context?.getString(errorResId)}")

        CustomSnackbar.show(
            requireView(),
            context?.getString(errorResId),
            SnackbarMessageType.ERROR,
            null,
            true, 0, null
        )
    }

    /**
     * Sets every layout's visibility in one pass. As a side effect it resets each hidden screen:
     * registration and forgot-password data are cleared, the new POS name is cleared, and the shop
     * list is emptied unless POS_SELECTION is shown. Showing WELCOME or FORGOT_PASSWORD also
     * clears sign-in state and re-masks its password. Because this runs on every currentScreen
     * emission, going from REGISTRATION to SIGN_IN and back runs registrationViewModel.clearData.
     */
    internal fun showScreen(screen: AuthScreen) {
        val data = welcomeViewModel.deviceData.value
        Log.e(TAG, "showScreen: $screen \n -- ${data}")

        binding.lytWelcome.root.visibility =
            if (screen == AuthScreen.WELCOME) {
                signInViewModel.clearData()
                resetPasswordIcon(
                    binding.lytSigning.signinPassword,
                    binding.lytSigning.signinPasswordEdittext
                )
                View.VISIBLE
            } else {
                View.GONE
            }
        binding.lytSigning.root.visibility = if (screen == AuthScreen.SIGN_IN) {
            View.VISIBLE
        } else {
            View.GONE
        }
        binding.lytRegistration.root.visibility = if (screen == AuthScreen.REGISTRATION) {
            View.VISIBLE
        } else {
            registrationViewModel.clearData()
            View.GONE
        }
        binding.lytPosSelection.root.visibility = if (screen == AuthScreen.POS_SELECTION) {
            // The shop list is passed from the activity-scoped sign-in view model each time
            // POS_SELECTION is shown, so it follows the latest sign-in result.
            posViewModel.initializeShopList(signInViewModel.shopList)
            View.VISIBLE
        } else {
            posViewModel.initializeShopList(emptyList())
            View.GONE
        }
        binding.lytPosCreation.root.visibility = if (screen == AuthScreen.POS_CREATION) {
            View.VISIBLE
        } else {
            posViewModel.clearNewPosName()
            View.GONE
        }
        binding.lytForgotPassword.root.visibility = if (screen == AuthScreen.FORGOT_PASSWORD) {
            signInViewModel.clearData()
            resetPasswordIcon(
                binding.lytSigning.signinPassword,
                binding.lytSigning.signinPasswordEdittext
            )
            View.VISIBLE
        } else {
            forgotPasswordViewModel.clearData()
            View.GONE
        }

        // NO_SCREEN leaves every layout GONE and also hides the toolbar. The currentScreen
        // observer does not configure the toolbar for it.
        if (screen == AuthScreen.NO_SCREEN) {
            toolbarViewModel.setToolbar(false, "")
        }
    }

    // Setup business type spinner
    private fun setupBusinessTypeSpinner() {
        // The dropdown positions index the same businessTypes array the adapter was built from.
        val businessTypes =
            resources.getStringArray(R.array.user_registration_business_types)
        val adapter = ArrayAdapter(
            requireContext(),
            android.R.layout.simple_list_item_1,
            businessTypes
        )


        binding.lytRegistration.businessType.setAdapter(adapter)

        binding.lytRegistration.businessType.setOnClickListener {
            binding.lytRegistration.businessType.showDropDown()
        }
        binding.lytRegistration.businessType.setOnItemClickListener { _, _, position, _ ->
            val selectedBusinessType = businessTypes[position]
            registrationViewModel.onBusinessTypeChanged(selectedBusinessType)
        }
    }

    /**
     * Setup terms and conditions checkbox with clickable links
     */
    internal fun setupTermsCheckbox() {
        val constString = getString(R.string.user_registration_terms_condition)
        val termsOfUse = getString(R.string.user_registration_terms_use)
        val and = getString(R.string.user_registration_and)
        val privacyPolicy = getString(R.string.user_registration_privacy_policy)

        val getDeviceData = welcomeViewModel.deviceData.value

        // The terms and privacy URLs from device data are decoded with URLDecoder in UTF-8, which
        // also turns '+' into a space. With no device data yet, both stay null.
        val termsCondition =
            getDeviceData?.termsConditionUrl?.let {
                URLDecoder.decode(
                    it,
                    StandardCharsets.UTF_8.name()
                )
            }
        val privacyPolicyData = getDeviceData?.privacyPolicyUrl?.let {
            URLDecoder.decode(
                it,
                StandardCharsets.UTF_8.name()
            )
        }

        // The final text is the prefix string, a space, the terms link, a space, the 'and' word, a
        // space, then the privacy link. Both links are colored blue.
        val spannable = SpannableStringBuilder(constString)

        // Terms of Use link
        val termsSpannable = SpannableStringBuilder(termsOfUse)
        termsSpannable.setSpan(
            object : ClickableSpan() {
                override fun onClick(widget: View) {
                    // A null or empty URL makes the tap do nothing instead of launching an intent
                    // with an empty Uri.
                    if (!termsCondition.isNullOrEmpty()) {
                        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(termsCondition)))
                    }
                }
            },
            0,
            termsSpannable.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        termsSpannable.setSpan(
            ForegroundColorSpan(ContextCompat.getColor(requireContext(), R.color.blue)),
            0, termsSpannable.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        // Privacy Policy link
        val privacySpannable = SpannableStringBuilder(privacyPolicy)
        privacySpannable.setSpan(
            object : ClickableSpan() {
                override fun onClick(widget: View) {
                    if (!privacyPolicyData.isNullOrEmpty()) {
                        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(privacyPolicyData)))
                    }
                }
            },
            0,
            privacySpannable.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        privacySpannable.setSpan(
            ForegroundColorSpan(ContextCompat.getColor(requireContext(), R.color.blue)),
            0, privacySpannable.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        // Build final text
        spannable.append(" ").append(termsSpannable).append(" ")
            .append(and).append(" ").append(privacySpannable)

        // Apply to the terms TextView
        binding.lytRegistration.termsText.apply {
            text = spannable
            // LinkMovementMethod routes taps to the ClickableSpans. Without it the spans render
            // but do not respond.
            movementMethod = LinkMovementMethod.getInstance()
            // importantForAutofill exists from API 26 (O), so older devices skip this line.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                importantForAutofill = View.IMPORTANT_FOR_AUTOFILL_NO
            }
        }

    }

    /**
     * Follows the same two-step pattern as sign-in. Without a transactionId, the tap only fetches
     * device data with WelcomeState.Registration as its follow-up. With one, the network check
     * starts and registration is requested immediately.
     */
    internal fun handleSignUpClick() {
        val deviceData = welcomeViewModel.deviceData.value
        if (deviceData?.transactionId == null) {
            val diaplaySize =
                Utility.getDisplaSize(requireActivity()).toString()
            welcomeViewModel.setDeviceData(requireContext(), diaplaySize, WelcomeState.Registration)
        } else {
            welcomeViewModel.verifyNetworkStatus()
            registrationViewModel.onRegisterClicked()
        }
    }


    /**
     * Asks the view model whether the user must choose among store apps. If so, the update dialog
     * is found by its tag and dismissed, and a store picker opens; cancelling the picker reruns
     * validateAppVersion. Otherwise the default store app opens directly and the update dialog is
     * left in place.
     */
    override fun onUpdateNow(appUrls: StoreUrl) {
        // Check if we need to show store app selection
        val requirement = welcomeViewModel.getStoreAppSelectionRequirement(appUrls)

        when (requirement) {
            is StoreAppSelectionRequirementResult.Required -> {
                // Dismiss the current update dialog
                val currentDialog = childFragmentManager.findFragmentByTag("AppUpdateDialog")
                (currentDialog as? AppUpdateDialog)?.dismiss()

                // Get the activity for SelectAppStoreDialog
                val activity = onBoardingActivity

                // Show store app selection dialog
                SelectAppStoreDialog(
                    activity,
                    requirement.storeAppList,
                    object : SelectAppStoreDialog.Callback {
                        override fun onConfirm(appUrl: String) {
                            // Open the selected store app
                            CommonMethod.openStoreApp(onBoardingActivity, appUrl)
                        }

                        override fun onCancel() {
                            // Retry validation after user cancels store selection
                            welcomeViewModel.validateAppVersion()
                        }
                    }
                ).show()
            }

            is StoreAppSelectionRequirementResult.NotRequired -> {
                // Store app selection not needed, open default store app
                val defaultAppUrl = requirement.defaultStoreApp.appUrl
                CommonMethod.openStoreApp(onBoardingActivity, defaultAppUrl)
            }
        }
    }

    /**
     * Choosing later needs no action from this fragment.
     */
    override fun onLater() {
    }

    /**
     * Setup keyboard hide functionality for all EditText fields in the layout
     * Hides keyboard when clicking outside of EditText fields
     */
    private fun setupHideKeyboard(view: View) {
        // Set up touch listener for non-edit text views
        if (view !is EditText) {
            var startX = 0f
            var startY = 0f
            val slop = ViewConfiguration.get(view.context).scaledTouchSlop
            view.setOnTouchListener { _, event ->
                when (event.action) {
                    MotionEvent.ACTION_DOWN -> {
                        // Record the initial position
                        startX = event.x
                        startY = event.y
                    }

                    MotionEvent.ACTION_UP -> {
                        // A tap moves less than the touch slop; a drag moves further
                        val x = event.x
                        val y = event.y
                        val distance = sqrt((x - startX).toDouble().pow(2.0) + (y - startY).toDouble().pow(2.0))

                        if (distance < slop) {
                            hideSoftKeyboard(activity)
                        }
                    }
                }
                // Returning false leaves the event unconsumed, so clicks and scrolling still reach
                // the view's own handling.
                false
            }
        }

        // If a layout container, iterate over children and seed listener
        if (view is ViewGroup) {
            for (i in 0 until view.childCount) {
                val innerView = view.getChildAt(i)
                setupHideKeyboard(innerView)
            }
        }
    }

    /**
     * Hide soft keyboard
     */
    private fun hideSoftKeyboard(activity: Activity?) {
        // Uses the focused view's window token. When the activity is null or nothing has focus,
        // the keyboard is left as it is.
        activity?.let {
            val imm = it.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            val currentFocusedView = it.currentFocus
            currentFocusedView?.let { view ->
                imm.hideSoftInputFromWindow(view.windowToken, 0)
            }
        }
    }

    /**
     * Show or hide loader dialog
     * @param show true to show, false to hide
     */
    internal fun showLoader(show: Boolean, title: String, message: String) {
        // Ensure any pending transactions are executed first
        childFragmentManager.executePendingTransactions()

        // executePendingTransactions runs first, so a loader shown or dismissed just before is
        // already visible to this tag lookup. Without it, two quick show calls could add two
        // dialogs.
        val existingDialog = childFragmentManager.findFragmentByTag("LoaderDialog") as? LoaderDialog

        if (show) {
            // At most one loader exists at a time. A repeat show call keeps the existing dialog
            // and ignores the new title and message.
            if (existingDialog != null && existingDialog.isAdded) {
                Log.v(TAG, "Dialog already exists and is added")
                // Dialog already exists and is added, don't create a new one
            } else {
                try {
                    LoaderDialog.newInstance(title, message)
                        .apply {
                            show(this@WelcomeFragment.childFragmentManager, "LoaderDialog")
                        }

                } catch (e: Exception) {
                    // Handle the case where we can't show the dialog
                    Log.e(TAG, "Error showing dialog: ${e.message}")
                }
            }
        } else {
            if (existingDialog != null && existingDialog.isAdded) {
                try {
                    // dismissAllowingStateLoss still works after onSaveInstanceState, where a
                    // plain dismiss throws IllegalStateException.
                    existingDialog.dismissAllowingStateLoss()
                } catch (e: Exception) {
                    Log.e(TAG, "Error dismissing dialog: ${e.message}")
                }
            }
        }
    }

    /**
     * Dismisses the two AlertDialogs built on this view's context and nulls the bindings, so
     * nothing holds the destroyed view. The DialogFragments shown through childFragmentManager are
     * left to that manager.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        forgotPasswordSuccessDialog?.dismiss()
        forgotPasswordSuccessDialog = null
        noPosDialog?.dismiss()
        noPosDialog = null
        _binding = null
        registrationLoadingBinding = null
        dialogRegistrationBinding = null
    }

    internal fun showRegistrationSuccessDialog(
        email: String,
        registrationData: UserSessionModel
    ) {
        // The tag check keeps a single dialog even if the registration result is delivered again.
        val dialog = childFragmentManager.findFragmentByTag("RegistrationSuccessDialog")
        if (dialog != null) return

        // True only when the access token is neither null nor empty. For example, an empty token
        // gives false.
        val hasOnlineUserId =
            !registrationData.token.accessToken.isNullOrEmpty() == true

        val dialogInstance = RegistrationSuccessDialog.newInstance(
            email = email,
            isAccessTokenAvailable = hasOnlineUserId
        )
        dialogInstance.show(childFragmentManager, "RegistrationSuccessDialog")
    }

    /**
     * Built anew on each call unless one is already showing. Because it cannot be cancelled, the
     * user must pick Cancel, which resets the shop selection, or Add POS, which asks posViewModel
     * to navigate to POS creation. Both buttons first call onNoPosDialogDismissed.
     */
    internal fun showNoPosAvailableDialog() {
        if (noPosDialog?.isShowing == true) return

        noPosDialog = AlertDialog.Builder(requireContext())
            .setCancelable(false)
            .setTitle(getString(R.string.shop_information_no_available_pos))
            .setMessage(getString(R.string.shop_information_add_more_pos_message))
            .setNegativeButton(getString(R.string.shop_information_cancel)) { dialog, _ ->
                posViewModel.onNoPosDialogDismissed()
                posViewModel.resetShopSelection()
                dialog.dismiss()
            }
            .setPositiveButton(getString(R.string.shop_information_add_pos), ::onAddPosClicked)
            .create()

        // Shown only while attached to a live activity. Otherwise the dialog is created and stored
        // but never shown.
        if (isAdded && !requireActivity().isFinishing && !requireActivity().isDestroyed) {
            noPosDialog?.show()
        }
    }

    /**
     * Its (DialogInterface, Int) signature matches DialogInterface.OnClickListener, which lets it
     * be passed above as a function reference.
     */
    private fun onAddPosClicked(dialog: DialogInterface, which: Int) {
        posViewModel.onNoPosDialogDismissed()
        posViewModel.navigateToAddPos()
        dialog.dismiss()
    }

    internal fun showForgotPasswordSuccessDialog() {
        // Because the dialog cannot be cancelled, OK is the only way out, and it returns the flow
        // to SIGN_IN.
        if (forgotPasswordSuccessDialog?.isShowing == true) return

        forgotPasswordSuccessDialog = AlertDialog.Builder(requireContext())
            .setCancelable(false)
            .setTitle(getString(R.string.forgot_password_email_sent))
            .setMessage(getString(R.string.forgot_password_check_inbox))
            .setPositiveButton(getString(R.string.forgot_password_ok)) { dialog, _ ->
                welcomeViewModel.showSignIn()
                dialog.dismiss()
            }
            .create()

        forgotPasswordSuccessDialog?.show()
    }

    /**
     * The tag check keeps a single update dialog. forceUpdate and the store URLs are handed to the
     * dialog as they are. onUpdateNow looks the dialog up by this same tag to dismiss it.
     */
    internal fun showAppUpdateDialog(
        latestVersion: String,
        versionNote: String?,
        forceUpdate: Boolean,
        appUrls: StoreUrl
    ) {
        // Check if dialog is already being shown
        if (childFragmentManager.findFragmentByTag("AppUpdateDialog") != null) return

        val dialogInstance = AppUpdateDialog.newInstance(
            latestVersion,
            versionNote,
            forceUpdate,
            appUrls
        )

        dialogInstance.show(childFragmentManager, "AppUpdateDialog")
    }

}
