package digest;

import java.security.MessageDigest;

/**
 * Stand-in for the image library's pooled digest (not served).
 */
public final class DigestHolder {
    public final MessageDigest messageDigest;

    public DigestHolder(MessageDigest messageDigest) {
        this.messageDigest = messageDigest;
    }
}
