// Stand-in for the device keystore ("AndroidKeyStore"), which only a device has: keys live in memory, RSA by the JDK.
package keystore

import android.security.keystore.KeyGenParameterSpec
import java.io.InputStream
import java.io.OutputStream
import java.security.AlgorithmParameters
import java.security.InvalidAlgorithmParameterException
import java.security.Key
import java.security.KeyPair
import java.security.KeyPairGenerator
import java.security.KeyPairGeneratorSpi
import java.security.KeyStoreException
import java.security.KeyStoreSpi
import java.security.NoSuchAlgorithmException
import java.security.Provider
import java.security.PublicKey
import java.security.SecureRandom
import java.security.Security
import java.security.SignatureException
import java.security.cert.Certificate
import java.security.interfaces.RSAKey
import java.security.spec.AlgorithmParameterSpec
import java.util.Collections
import java.util.Date
import javax.crypto.Cipher
import javax.crypto.CipherSpi
import javax.crypto.NoSuchPaddingException

object DeviceKeyStore {
    private class Entry(val key: Key?, val chain: Array<Certificate>?, val date: Date = Date())

    private val entries = Collections.synchronizedMap(LinkedHashMap<String, Entry>())

    // The system's part: registers "AndroidKeyStore" and "AndroidKeyStoreBCWorkaround".
    @JvmStatic
    fun install() {
        /**
         * Only RSA key-pair generation and RSA/ECB/PKCS1Padding are registered here, unlike the
         * device keystore, which also offers EC keys, signatures and further ciphers.
         */
        add("AndroidKeyStore", mapOf("KeyStore.AndroidKeyStore" to ::Store, "KeyPairGenerator.RSA" to ::Generator))
        add("AndroidKeyStoreBCWorkaround", mapOf("Cipher.RSA/ECB/PKCS1Padding" to ::RsaCipher))
    }

    private fun add(name: String, services: Map<String, () -> Any>) {
        Security.removeProvider(name)
        Security.addProvider(object : Provider(name, "1.0", "In-memory $name") {
            init {
                for ((id, make) in services) {
                    val (type, algorithm) = id.split('.', limit = 2)
                    putService(object : Service(this, type, algorithm, make.javaClass.name, null, null) {
                        override fun newInstance(parameter: Any?): Any = make()
                    })
                }
            }
        })
    }

    /**
     * Generated keys get this plain Certificate rather than an X509Certificate as on a device, so
     * a cast to X509Certificate fails here.
     */
    private class SelfCertificate(private val key: PublicKey) : Certificate("X.509") {
        /**
         * The encoding is the public key's own, not a DER-encoded certificate.
         */
        override fun getEncoded(): ByteArray = key.encoded
        /**
         * Verification only compares keys; no signature is checked.
         */
        override fun verify(key: PublicKey) {
            if (key != this.key) throw SignatureException("Not signed by this key")
        }
        override fun verify(key: PublicKey, sigProvider: String?) = verify(key)
        override fun toString() = "Self-signed certificate of an ${key.algorithm} key"
        override fun getPublicKey() = key
    }

    private class Generator : KeyPairGeneratorSpi() {
        private var spec: KeyGenParameterSpec? = null

        override fun initialize(keysize: Int, random: SecureRandom?) =
            throw IllegalArgumentException("KeyGenParameterSpec required to initialize this KeyPairGenerator")

        override fun initialize(params: AlgorithmParameterSpec?, random: SecureRandom?) {
            // The spec's purposes, digests, paddings and authentication settings are kept but
            // never enforced, unlike on a device, where a key is limited to them.
            spec = params as? KeyGenParameterSpec ?: throw InvalidAlgorithmParameterException("KeyGenParameterSpec required")
        }

        override fun generateKeyPair(): KeyPair {
            val spec = checkNotNull(spec) { "Not initialized" }
            val generator = KeyPairGenerator.getInstance("RSA", "SunRsaSign")
            generator.initialize(if (spec.keySize > 0) spec.keySize else 2048)
            val pair = generator.generateKeyPair()
            // The private key is an ordinary JDK key whose material getEncoded returns, whereas
            // device keystore private keys return null there.
            entries[spec.keystoreAlias] = Entry(pair.private, arrayOf(SelfCertificate(pair.public)))
            return pair
        }
    }

    private class Store : KeyStoreSpi() {
        override fun engineLoad(stream: InputStream?, password: CharArray?) {
            require(stream == null) { "InputStream not supported" }
        }
        override fun engineStore(stream: OutputStream?, password: CharArray?) =
            throw UnsupportedOperationException("Can not serialize AndroidKeyStore to OutputStream")
        override fun engineGetKey(alias: String, password: CharArray?): Key? = entries[alias]?.key
        override fun engineGetCertificateChain(alias: String): Array<Certificate>? = entries[alias]?.chain
        override fun engineGetCertificate(alias: String): Certificate? = entries[alias]?.chain?.firstOrNull()
        override fun engineGetCreationDate(alias: String): Date? = entries[alias]?.date
        override fun engineSetKeyEntry(alias: String, key: Key, password: CharArray?, chain: Array<Certificate>?) {
            entries[alias] = Entry(key, chain)
        }
        override fun engineSetKeyEntry(alias: String, key: ByteArray, chain: Array<Certificate>?) =
            throw KeyStoreException("Operation not supported because key encoding is unknown")
        override fun engineSetCertificateEntry(alias: String, cert: Certificate) {
            entries[alias] = Entry(null, arrayOf(cert))
        }
        override fun engineDeleteEntry(alias: String) {
            entries.remove(alias)
        }
        override fun engineAliases() = Collections.enumeration(entries.keys.toList())
        override fun engineContainsAlias(alias: String) = alias in entries
        override fun engineSize() = entries.size
        override fun engineIsKeyEntry(alias: String) = entries[alias]?.key != null
        override fun engineIsCertificateEntry(alias: String) = entries[alias]?.let { it.key == null } ?: false
        override fun engineGetCertificateAlias(cert: Certificate): String? =
            entries.entries.firstOrNull { it.value.chain?.firstOrNull() == cert }?.key
    }

    private class RsaCipher : CipherSpi() {
        private val c = Cipher.getInstance("RSA/ECB/PKCS1Padding", "SunJCE")

        override fun engineSetMode(mode: String) {
            if (!mode.equals("ECB", true)) throw NoSuchAlgorithmException("Unsupported mode $mode")
        }
        override fun engineSetPadding(padding: String) {
            if (!padding.equals("PKCS1Padding", true)) throw NoSuchPaddingException("Unsupported padding $padding")
        }
        override fun engineGetBlockSize() = c.blockSize
        override fun engineGetOutputSize(inputLen: Int) = c.getOutputSize(inputLen)
        override fun engineGetIV(): ByteArray? = c.iv
        override fun engineGetParameters(): AlgorithmParameters? = c.parameters
        override fun engineInit(opmode: Int, key: Key, random: SecureRandom?) = c.init(opmode, key, random)
        override fun engineInit(opmode: Int, key: Key, params: AlgorithmParameterSpec?, random: SecureRandom?) =
            c.init(opmode, key, params, random)
        override fun engineInit(opmode: Int, key: Key, params: AlgorithmParameters?, random: SecureRandom?) =
            c.init(opmode, key, params, random)
        override fun engineUpdate(input: ByteArray, offset: Int, len: Int): ByteArray? = c.update(input, offset, len)
        override fun engineUpdate(input: ByteArray, offset: Int, len: Int, output: ByteArray, outOffset: Int) =
            c.update(input, offset, len, output, outOffset)
        override fun engineDoFinal(input: ByteArray?, offset: Int, len: Int): ByteArray = c.doFinal(input, offset, len)
        override fun engineDoFinal(input: ByteArray?, offset: Int, len: Int, output: ByteArray, outOffset: Int) =
            c.doFinal(input, offset, len, output, outOffset)
        override fun engineWrap(key: Key): ByteArray = c.wrap(key)
        override fun engineUnwrap(wrapped: ByteArray, algorithm: String, type: Int): Key = c.unwrap(wrapped, algorithm, type)
        override fun engineGetKeySize(key: Key) = (key as RSAKey).modulus.bitLength()
    }
}
