package verifycode;

/**
 * Posted once the remote config has been loaded, so pages that show entries by the config read it again.
 */
public class VerifyCodeEvent {
}
