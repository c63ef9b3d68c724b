package my.shenghe.common.agreement;

/**
 * Part of the game shell library stand-in (my.shenghe.common, not served): shows the privacy policy, the
 * app's plain asset "privacyAgreement.txt".
 */
public class PrivacyAgreementActivity extends UserAgreementActivity {

    @Override
    protected String document() {
        return "privacyAgreement.txt";
    }
}
