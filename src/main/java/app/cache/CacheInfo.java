package app.cache;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.File;

import app.store.CacheEntry;

/**
 * Describes one cached file: its key, final file, temporary file and optional etag.
 */
public abstract class CacheInfo {

    /**
     * Used as the empty-path placeholder; a temp file equal to it means none is set.
     */
    public static final File emptyFile = new File("");

    public abstract int getIndex();

    @NonNull
    public abstract String getKey();

    @NonNull
    public abstract File getFile();

    @NonNull
    public abstract File getTempFile();

    @Nullable
    public abstract String getEtag();

    /**
     * Returns true if the other entry has the same key and the same file, or the same temp file
     * and the same non-null etag. The other entry must be a {@link CacheEntry}.
     */
    public boolean matches(CacheInfo other) {
        // Throws ClassCastException if other is not a CacheEntry.
        CacheEntry entry = (CacheEntry) other;
        if (!getKey().equals(entry.key)) return false;

        // An empty key or empty temp file never matches, even when the key comparison above
        // succeeded.
        if (getKey().equals("") || getTempFile().equals(emptyFile)) return false;

        if (getFile().equals(entry.file)) return true;

        if (getTempFile().equals(entry.tempFile)) {
            String etagA = getEtag();
            String etagB = entry.etagHolder.value;
            // Both etags must be non-null; a null on either side means no match.
            return etagA != null && etagB != null && etagB.equals(etagA);
        }

        return false;
    }
}
