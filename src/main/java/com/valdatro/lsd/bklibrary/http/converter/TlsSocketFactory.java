/*
 * Wraps another SSLSocketFactory and limits each socket it creates to TLSv1.2. Every createSocket
 * overload calls the delegate first and then passes the result through enableTls12. Cipher suite
 * queries go straight to the delegate. BaseApiClient installs this factory only on API 19 to 21.
 */
package com.valdatro.lsd.bklibrary.http.converter;

import java.io.IOException;
import java.net.InetAddress;
import java.net.Socket;

import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;

/**
 * Delegates socket creation and enables only TLS 1.2 on the created sockets
 */
public class TlsSocketFactory extends SSLSocketFactory {
    private final SSLSocketFactory delegate;

    public TlsSocketFactory(SSLSocketFactory delegate) {
        this.delegate = delegate;
    }

    @Override
    public Socket createSocket(Socket s, String host, int port, boolean autoClose) throws IOException {
        // This layered overload wraps an already connected socket; OkHttp uses it to open its TLS
        // connections.
        Socket socket = delegate.createSocket(s, host, port, autoClose);
        return enableTls12(socket);
    }

    @Override
    public String[] getDefaultCipherSuites() {
        return delegate.getDefaultCipherSuites();
    }

    @Override
    public String[] getSupportedCipherSuites() {
        return delegate.getSupportedCipherSuites();
    }

    @Override
    public Socket createSocket(String host, int port) throws IOException {
        return enableTls12(delegate.createSocket(host, port));
    }

    @Override
    public Socket createSocket(String host, int port, InetAddress localHost, int localPort) throws IOException {
        return enableTls12(delegate.createSocket(host, port, localHost, localPort));
    }

    @Override
    public Socket createSocket(InetAddress host, int port) throws IOException {
        return enableTls12(delegate.createSocket(host, port));
    }

    @Override
    public Socket createSocket(InetAddress address, int port, InetAddress localAddress, int localPort) throws IOException {
        return enableTls12(delegate.createSocket(address, port, localAddress, localPort));
    }

    private Socket enableTls12(Socket socket) {
        // Only SSL sockets are changed, and any other socket is returned as is. Setting the list
        // replaces the protocols the delegate enabled, so older TLS versions are turned off.
        if (socket instanceof SSLSocket) {
            ((SSLSocket) socket).setEnabledProtocols(ENABLED_PROTOCOLS);
        }
        return socket;
    }

    private static final String[] ENABLED_PROTOCOLS = { "TLSv1.2" };
}
