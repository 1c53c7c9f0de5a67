/*
 * Looks up the certificate that issued and signed a given certificate; CaCertificateStore
 * implements it and returns null when none is found.
 */
package app.common;

import java.security.cert.X509Certificate;

public interface IssuerCertificateFinder {
    X509Certificate findByIssuerAndSignature(X509Certificate certificate);
}
