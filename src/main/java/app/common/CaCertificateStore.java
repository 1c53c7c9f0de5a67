/*
 * Holds CA certificates grouped by subject name and finds the one that issued a given certificate:
 * its subject must equal the certificate's issuer, and its public key must verify the
 * certificate's signature. The constructor builds the map once, and lookups only read it. Equality
 * and hash code come from the map alone.
 */
package app.common;

import java.security.cert.Certificate;
import java.security.cert.X509Certificate;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Set;

import javax.security.auth.x500.X500Principal;

import kotlin.jvm.internal.Intrinsics;

public final class CaCertificateStore implements IssuerCertificateFinder {

    /**
     * Maps each subject X500Principal to a set of certificates kept in insertion order. Several
     * CAs with the same subject share one set, and a certificate passed twice is stored once if
     * the two compare equal.
     */
    public final LinkedHashMap certificatesByIssuer;


    /**
     * An empty argument list gives an empty map, and every lookup then returns null.
     */
    public CaCertificateStore(X509Certificate... x509CertificateArr) {
        Intrinsics.checkNotNullParameter(x509CertificateArr, "caCerts");
        LinkedHashMap linkedHashMap = new LinkedHashMap();
        for (X509Certificate x509Certificate : x509CertificateArr) {
            X500Principal subjectX500Principal = x509Certificate.getSubjectX500Principal();
            Intrinsics.checkNotNullExpressionValue(subjectX500Principal, "caCert.subjectX500Principal");
            Set linkedHashSet = (Set) linkedHashMap.get(subjectX500Principal);
            if (linkedHashSet == null) {
                linkedHashSet = new LinkedHashSet();
                linkedHashMap.put(subjectX500Principal, linkedHashSet);
            }
            linkedHashSet.add(x509Certificate);
        }
        this.certificatesByIssuer = linkedHashMap;
    }

    @Override
    public final boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        // LinkedHashMap equality ignores insertion order, so stores built from the same
        // certificates in a different order compare equal.
        return (other instanceof CaCertificateStore) && Intrinsics.areEqual(((CaCertificateStore) other).certificatesByIssuer, this.certificatesByIssuer);
    }

    @Override
    public final X509Certificate findByIssuerAndSignature(X509Certificate x509Certificate) {
        boolean verified;
        Intrinsics.checkNotNullParameter(x509Certificate, "cert");
        X500Principal issuerX500Principal = x509Certificate.getIssuerX500Principal();
        Object obj = null;
        Set set = (Set) this.certificatesByIssuer.get(issuerX500Principal);
        if (set == null) {
            return null;
        }
        for (Object next : set) {
            Certificate certificate = (X509Certificate) next;
            try {
                x509Certificate.verify(certificate.getPublicKey());
                verified = true;
            } catch (Exception e) {
                verified = false;
            }
            if (verified) {
                obj = next;
                break;
            }
        }
        return (X509Certificate) obj;
    }

    @Override
    public final int hashCode() {
        return this.certificatesByIssuer.hashCode();
    }
}
