package downloads.util;

import android.util.Base64;

import androidx.annotation.Nullable;

import java.nio.ByteBuffer;
import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class EncryptedResult {

    public static final char[] HEX_DIGITS = "0123456789ABCDEF".toCharArray();

    public EncryptedResult(@Nullable String initVectorHex, @Nullable String encryptedValueBase64, @Nullable String errorMessage) {
        this.encryptedValueBase64 = encryptedValueBase64;
        this.errorMessage = errorMessage;
    }

    @Nullable
    public String encryptedValueBase64;

    @Nullable
    public String errorMessage;

    /**
     * Encrypts with AES/CBC; the result is the Base64 of the init vector followed by the cipher text.
     */
    public static EncryptedResult encrypt(String secretKey, String strToEncrypt){

        String initVector = null;
        try {
            // secretKey's length must be 128, 192 or 256 bits
            final boolean keyLengthOk = secretKey.length() == 16 || secretKey.length() == 24 || secretKey.length() == 32 ;
            if (!keyLengthOk) throw new Exception("Secret key's length must be 128, 192 or 256 bits");

            // A new random init vector for every call
            SecureRandom random = new SecureRandom();
            // The 8 random bytes become 16 hex characters, and their 16 ASCII bytes serve as the
            // IV, one AES block long.
            byte[] bytes = new byte[8];
            random.nextBytes(bytes);

            char[] hexChars = new char[bytes.length * 2];
            for ( int i = 0; i < bytes.length; i++ ) {
                // Masking with 0xFF maps a negative byte to 0..255; for example, -1 becomes 255,
                // which gives "FF".
                int v = bytes[i] & 0xFF;
                hexChars[i * 2] = HEX_DIGITS[v >>> 4];
                hexChars[i * 2 + 1] = HEX_DIGITS[v & 0x0F];
            }
            initVector = new String(hexChars);
            byte[] iv = initVector.getBytes("UTF-8");
            // An initialization vector is an arbitrary string used during cryptographic initializations. It is designed to introduce additional random data, making it much harder to decrypt data.

            IvParameterSpec ivParameterSpec = new IvParameterSpec(iv);

            SecretKeySpec secretKeySpec = new SecretKeySpec(secretKey.getBytes("UTF-8"), "AES");

            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, secretKeySpec, ivParameterSpec);

            byte[] encryptedResult = cipher.doFinal(strToEncrypt.getBytes("UTF-8"));

            // The output layout is the 16 IV bytes followed by the cipher text, so a reader takes
            // the first 16 bytes as the IV.
            byte[] resultBytes = ByteBuffer.allocate(iv.length + encryptedResult.length)
                    .put(iv)
                    .put(encryptedResult)
                    .array();

            return new EncryptedResult(initVector, Base64.encodeToString(resultBytes, Base64.DEFAULT), null);
        } catch (Throwable e){
            e.printStackTrace();
            return new EncryptedResult(initVector, null, e.getMessage());
        }
    }

    /**
     * This returns null when encryption failed.
     */
    public String toString(){
        return encryptedValueBase64;
    }

}
