// Stand-in for the Android keystore (the "AndroidKeyStore" JCA provider), which the JVM under
// Robolectric lacks. EncryptedSharedPreferences (PreferenceHelper, GoogleBilling) keeps its master
// key there; this keeps AES keys in memory for the life of the process. Tests and the start call
// register() before the app runs.
package stubs.keystore

import java.security.Key
import java.security.KeyStoreSpi
import java.security.Provider
import java.security.SecureRandom
import java.security.Security
import java.security.cert.Certificate
import java.security.spec.AlgorithmParameterSpec
import java.util.Collections
import java.util.Date
import java.util.Enumeration
import javax.crypto.KeyGeneratorSpi
import javax.crypto.SecretKey
import javax.crypto.spec.SecretKeySpec

class AndroidKeyStoreStandIn : Provider("AndroidKeyStore", "1.0", "In-memory AndroidKeyStore stand-in") {
    init {
        put("KeyStore.AndroidKeyStore", MemoryKeyStore::class.java.name)
        put("KeyGenerator.AES", AesKeyGenerator::class.java.name)
    }

    class MemoryKeyStore : KeyStoreSpi() {
        override fun engineGetKey(alias: String, password: CharArray?): Key? = keys[alias]
        override fun engineGetCertificateChain(alias: String): Array<Certificate>? = null
        override fun engineGetCertificate(alias: String): Certificate? = null
        /**
         * Gives the time of this call, whereas the real keystore gives the date the key was made.
         */
        override fun engineGetCreationDate(alias: String): Date? = if (keys.containsKey(alias)) Date() else null
        override fun engineSetKeyEntry(alias: String, key: Key, password: CharArray?, chain: Array<Certificate>?) {
            keys[alias] = key
        }
        override fun engineSetKeyEntry(alias: String, key: ByteArray, chain: Array<Certificate>?) =
            throw UnsupportedOperationException()
        override fun engineSetCertificateEntry(alias: String, cert: Certificate) = throw UnsupportedOperationException()
        override fun engineDeleteEntry(alias: String) {
            keys.remove(alias)
        }
        override fun engineAliases(): Enumeration<String> = Collections.enumeration(keys.keys.toList())
        override fun engineContainsAlias(alias: String) = keys.containsKey(alias)
        override fun engineSize() = keys.size
        override fun engineIsKeyEntry(alias: String) = keys.containsKey(alias)
        override fun engineIsCertificateEntry(alias: String) = false
        override fun engineGetCertificateAlias(cert: Certificate): String? = null
        override fun engineStore(stream: java.io.OutputStream?, password: CharArray?) {}
        override fun engineLoad(stream: java.io.InputStream?, password: CharArray?) {}
    }

    /** Takes a KeyGenParameterSpec (read reflectively: each Robolectric sandbox loads its own class). */
    class AesKeyGenerator : KeyGeneratorSpi() {
        private var alias = "default"
        private var size = 256
        private var random = SecureRandom()

        /**
         * The real provider refuses to initialize without a KeyGenParameterSpec; here this only
         * swaps the random source.
         */
        override fun engineInit(random: SecureRandom) {
            this.random = random
        }

        /**
         * Only the alias and size are read from the spec; the real keystore also binds the spec's
         * purposes, block modes and paddings to the key and refuses other uses.
         */
        override fun engineInit(params: AlgorithmParameterSpec, random: SecureRandom?) {
            alias = params.javaClass.getMethod("getKeystoreAlias").invoke(params) as String
            size = (params.javaClass.getMethod("getKeySize").invoke(params) as Int).takeIf { it > 0 } ?: 256
            if (random != null) this.random = random
        }

        override fun engineInit(keysize: Int, random: SecureRandom) {
            size = keysize
            this.random = random
        }

        override fun engineGenerateKey(): SecretKey {
            val bytes = ByteArray(size / 8).also { random.nextBytes(it) }
            return SecretKeySpec(bytes, "AES").also { keys[alias] = it }
        }
    }

    companion object {
        private val keys = java.util.concurrent.ConcurrentHashMap<String, Key>()

        fun register() {
            if (Security.getProvider("AndroidKeyStore") == null) Security.addProvider(AndroidKeyStoreStandIn())
        }
    }
}
