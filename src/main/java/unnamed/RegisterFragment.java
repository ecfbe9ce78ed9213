package unnamed;

/**
 * The register page of the auth screen (page 1). Its form, social sign-up buttons and OTP steps
 * are LoginFragment's registration form, driven by AuthPresenter.checkEmailAvailability.
 */
public class RegisterFragment extends LoginFragment {
}
