/*
 * Each call reads the connection's current TLS handshake and returns its peer certificates, each
 * cast to X509Certificate.
 */
package unnamed

import java.security.cert.X509Certificate
import okhttp3.internal.connection.RealConnection

class PeerCertificatesProvider(val mHandshakeHolder: RealConnection) : Function0<List<X509Certificate>> {
    override fun invoke(): List<X509Certificate> {
        return mHandshakeHolder.handshake()!!.peerCertificates().map { it as X509Certificate }
    }
}
