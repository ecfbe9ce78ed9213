/*
 * Connects Conscrypt sockets to OkHttp's Android platform layer. isSupported tells OkHttp whether
 * the adapter applies. For sockets that matchesSocket accepts, configureTlsExtensions sets the
 * handshake extensions, and getSelectedProtocol reads back the ALPN protocol that was negotiated.
 */
package unnamed

import javax.net.ssl.SSLSocket
import okhttp3.Protocol
import okhttp3.internal.platform.ConscryptPlatform
import okhttp3.internal.platform.Platform
import okhttp3.internal.platform.android.SocketAdapter
import org.conscrypt.Conscrypt

/**
 * A socket adapter for Conscrypt sockets.
 *
 * Enables session tickets and sets the ALPN protocols on Conscrypt sockets.
 */
class ConscryptSocketAdapter : SocketAdapter {
    override fun isSupported() = ConscryptPlatform.isSupported

    override fun getSelectedProtocol(sslSocket: SSLSocket): String? {
        if (matchesSocket(sslSocket)) {
            return Conscrypt.getApplicationProtocol(sslSocket)
        }

        // Sockets from any other provider report no negotiated protocol.
        return null
    }

    override fun matchesSocket(sslSocket: SSLSocket) = Conscrypt.isConscrypt(sslSocket)

    override fun configureTlsExtensions(
        sslSocket: SSLSocket,
        hostname: String?,
        protocols: List<Protocol>
    ) {
        if (matchesSocket(sslSocket)) {
            Conscrypt.setUseSessionTickets(sslSocket, true)
            Conscrypt.setApplicationProtocols(
                sslSocket,
                Platform.alpnProtocolNames(protocols).toTypedArray()
            )
        }
    }

}
