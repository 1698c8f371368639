package app.net.client;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

/**
 * The AllowAllHostnameVerifier hands hostname verification to the
 * platform's default verifier, and never throws the SSLException.
 */
public final class AllowAllHostnameVerifier implements HostnameVerifier {

    /**
     * Captured once when the class loads, so a later change to the platform default verifier does
     * not reach this instance.
     */
    private static final HostnameVerifier PLATFORM_DEFAULT = HttpsURLConnection.getDefaultHostnameVerifier();

    /**
     * The constructor is private, so this is the only instance.
     */
    public static final AllowAllHostnameVerifier ALLOW_ALL = new AllowAllHostnameVerifier();

    private AllowAllHostnameVerifier(){

    }

    /**
     * This hostname verifier is a callback of sorts which is used to
     * determine if a hostname should be allowed to have a Certificate.
     * <p>
     * By default, there is a verification rule that checks the certificate
     * server name against that of the hostname the URL was retrieved from. If
     * this method returns true, however, it overrides that check and allows
     * the certificate to be used regardless.
     * </p>
     * <p>
     * Hostname verifiers are not used for direct sockets.
     * </p>
     *
     * @param hostName The hostname of the server we're connecting to.
     * @param session  The SSLSession associated with the connection.
     * @return true if you want to accept the certificate, false otherwise.
     */
    @Override
    public final boolean verify(String hostName, SSLSession session) {
        // The answer is exactly the platform default verifier's result for this host and session.
        return PLATFORM_DEFAULT.verify(hostName, session);
    }
}
