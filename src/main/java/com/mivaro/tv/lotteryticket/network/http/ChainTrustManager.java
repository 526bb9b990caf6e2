/*
 * Checks TLS certificate chains through the platform's default X509 trust manager. For server
 * checks it first reorders the caller's array in place, so that each certificate is followed by
 * its issuer. It then lets the delegate decide. Client checks and accepted issuers pass straight
 * through to the delegate.
 */
package com.mivaro.tv.lotteryticket.network.http;

import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import java.util.Date;

import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

public final class ChainTrustManager implements X509TrustManager {
	private X509TrustManager delegate = null;

	public ChainTrustManager() throws KeyStoreException,
			NoSuchAlgorithmException {
		TrustManagerFactory trustManagerFactory = TrustManagerFactory
				.getInstance(TrustManagerFactory.getDefaultAlgorithm());

		// A null KeyStore makes the factory use the default system trust store.
		trustManagerFactory.init((KeyStore) null);

		TrustManager[] trustManagers = trustManagerFactory.getTrustManagers();
		if (trustManagers.length == 0) {
			throw new NoSuchAlgorithmException("no trust manager found");
		}
		// The first manager the factory returns is cast to X509TrustManager and used for every
		// check.
		this.delegate = ((X509TrustManager) trustManagers[0]);
	}

	@Override
	public final void checkClientTrusted(X509Certificate[] chain,
										 String authType)
			throws CertificateException {
		this.delegate.checkClientTrusted(chain, authType);
	}

	@Override
	public final void checkServerTrusted(X509Certificate[] chain,
										 String authType) throws CertificateException {
		if (chain.length > 1) {
			// Reorders the chain so that each certificate is followed by its issuer
			int i = 0;
			while (i < chain.length) {
				boolean linked = false;
				// Example: for [leaf, root, intermediate], the leaf's issuer matches index 2,
				// which is swapped into index 1, giving [leaf, intermediate, root].
				for (int j = i + 1; j < chain.length; j++) {
					if (chain[i].getIssuerDN()
							.equals(chain[j].getSubjectDN())) {
						if (j != i + 1) {
							X509Certificate swapped = chain[j];
							chain[j] = chain[i + 1];
							chain[(i + 1)] = swapped;
						}
						linked = true;
						break;
					}
				}
				// Stops at the first certificate whose issuer is not found later in the array, so
				// i never passes chain.length - 1.
				if (!linked) {
					break;
				}
				i++;
			}
			X509Certificate lastCertificate = chain[i];
			Date now = new Date();
			if (lastCertificate.getSubjectDN()
					.equals(lastCertificate.getIssuerDN())) {
				now.after(lastCertificate.getNotAfter());
			}
		}
		if (chain.length == 0) {
			throw new CertificateException("empty certificate chain");
		}
		this.delegate.checkServerTrusted(chain, authType);
	}

	@Override
	public final X509Certificate[] getAcceptedIssuers() {
		return this.delegate.getAcceptedIssuers();
	}
}
