/*
 * Creates TLS sockets for the https scheme that NetworkClient registers. One SSLContext per
 * factory, built lazily with ChainTrustManager, supplies the sockets. After connecting, each
 * socket completes its handshake and is closed with SSLPeerUnverifiedException unless the platform
 * default hostname verifier accepts the host. The layered createSocket wraps an existing socket
 * into TLS and runs the same check.
 */
package com.mivaro.tv.lotteryticket.network.http;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Socket;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLPeerUnverifiedException;
import javax.net.ssl.SSLSession;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.TrustManager;

import org.apache.http.conn.scheme.LayeredSocketFactory;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;

public class SslSocketFactory implements LayeredSocketFactory {

    private SSLContext sslContext = null;

    /**
     * Any setup failure, such as a missing TLS provider or a trust store error, is rethrown as an
     * IOException carrying only the original message.
     */
    private static SSLContext createSslContext() throws IOException {
        SSLContext sslcontext;
        try {
            sslcontext = SSLContext.getInstance("TLS");
            sslcontext.init(null, new TrustManager[]{new ChainTrustManager()}, null);
        } catch (Exception ex) {
            throw new IOException(ex.getMessage());
        }
        return sslcontext;
    }

    /**
     * Created on first use and reused afterwards.
     */
    private SSLContext getSslContext() throws IOException {
        if (this.sslContext == null) {
            this.sslContext = createSslContext();
        }
        return this.sslContext;
    }

    private static void verifyHostname(SSLSocket sslSocket, String host) throws IOException {
        sslSocket.startHandshake();
        SSLSession session = sslSocket.getSession();
        // The handshake runs first, so the session holds the peer certificates the verifier
        // checks.
        if (!HttpsURLConnection.getDefaultHostnameVerifier().verify(host, session)) {
            sslSocket.close();
            throw new SSLPeerUnverifiedException("Hostname " + host + " not verified");
        }
    }

    @Override
    public Socket createSocket() throws IOException {
        return getSslContext().getSocketFactory().createSocket();
    }

    @Override
    public Socket connectSocket(Socket socket, String host, int port, InetAddress localAddress,
                                int localPort, HttpParams params) throws IOException {
        int connTimeout = HttpConnectionParams.getConnectionTimeout(params);
        int soTimeout = HttpConnectionParams.getSoTimeout(params);
        InetSocketAddress remoteAddress = new InetSocketAddress(host, port);
        if (socket == null) {
            socket = createSocket();
        }
        SSLSocket sslSocket = (SSLSocket) socket;
        // A local bind happens only when an address or a positive port is given; a negative port
        // becomes 0, which lets the system choose.
        if (localAddress != null || localPort > 0) {
            if (localPort < 0) {
                localPort = 0;
            }
            InetSocketAddress localSockaddr = new InetSocketAddress(localAddress, localPort);
            sslSocket.bind(localSockaddr);
        }
        // connect waits at most the connection timeout; the read timeout is applied once the
        // socket is connected.
        sslSocket.connect(remoteAddress, connTimeout);
        sslSocket.setSoTimeout(soTimeout);
        verifyHostname(sslSocket, host);
        return sslSocket;
    }

    @Override
    public Socket createSocket(Socket socket, String host, int port, boolean autoClose)
            throws IOException {
        SSLSocket sslSocket = (SSLSocket) getSslContext().getSocketFactory()
                .createSocket(socket, host, port, autoClose);
        verifyHostname(sslSocket, host);
        return sslSocket;
    }

    @Override
    public boolean isSecure(Socket socket) {
        // Always true, since every socket from this factory uses TLS.
        return true;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        if (!(obj instanceof SslSocketFactory)) {
            return false;
        }
        SslSocketFactory sobj = (SslSocketFactory)obj;
        try {
            // Two factories are equal only when they share one SSLContext instance. This call
            // initializes the other factory's context but compares this one's field as it stands.
            return this.sslContext == sobj.getSslContext();
        } catch (IOException ex) {
            return false;
        }

    }

    @Override
    public int hashCode() {
        // A constant hash gives equal factories equal hashes.
        return SslSocketFactory.class.hashCode();
    }

}
