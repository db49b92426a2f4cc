/*
 * Tests the downloads helpers under Robolectric: EncryptedResult, the file and integer
 * comparators, DiffCallback, VideoAdapter's selection, and NotInstanceFilter with
 * ToByteArrayFunction. Each test builds its own inputs. The comparator test works on files in a
 * temporary folder that JUnit removes afterwards.
 */
package downloads.util;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.util.Base64;

import androidx.recyclerview.widget.RecyclerView;

import downloads.adapter.DescendingIntegerComparator;
import downloads.adapter.VideoAdapter;
import downloads.adapter.VideoItem;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

@RunWith(RobolectricTestRunner.class)
public class DownloadsHelpersTest {

    @Rule
    public TemporaryFolder temporary = new TemporaryFolder();

    @Test
    public void encryptGivesTheIvThenCipherTextThatDecryptsBack() throws Exception {
        // 16, 24 and 32 one-byte characters give AES keys of 128, 192 and 256 bits.
        for (String key : new String[]{"k".repeat(16), "k".repeat(24), "k".repeat(32)}) {
            byte[] result = Base64.decode(EncryptedResult.encrypt(key, "secret text").toString(), Base64.DEFAULT);
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            // The first 16 decoded bytes are the IV, and the rest is the cipher text.
            cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "AES"),
                    new IvParameterSpec(Arrays.copyOf(result, 16)));
            byte[] plain = cipher.doFinal(Arrays.copyOfRange(result, 16, result.length));
            assertEquals("secret text", new String(plain, StandardCharsets.UTF_8));
        }
        String first = EncryptedResult.encrypt("k".repeat(16), "same").encryptedValueBase64;
        String second = EncryptedResult.encrypt("k".repeat(16), "same").encryptedValueBase64;
        // Twenty Base64 characters cover the first 15 bytes, all inside the IV, so differing
        // prefixes show that each call draws a new IV.
        assertNotEquals(first.substring(0, 20), second.substring(0, 20));

        // A 5-byte key fits none of the AES lengths, so encrypt reports the error in the result
        // instead of throwing.
        EncryptedResult failed = EncryptedResult.encrypt("short", "text");
        assertNull(failed.encryptedValueBase64);
        assertNull(failed.toString());
        assertEquals("Secret key's length must be 128, 192 or 256 bits", failed.errorMessage);
    }

    @Test
    public void fileComparatorsOrderByLastModified() throws Exception {
        File old = temporary.newFile("old");
        File recent = temporary.newFile("recent");
        assertTrue(old.setLastModified(1_000_000L));
        assertTrue(recent.setLastModified(2_000_000L));
        // Never created, so lastModified gives 0 and the file sorts before both real files.
        File missing = new File(temporary.getRoot(), "missing");

        File[] files = {recent, missing, old};
        Arrays.sort(files, LastModifiedComparator.ASCENDING);
        assertArrayEquals(new File[]{missing, old, recent}, files);
        Arrays.sort(files, LastModifiedComparator.DESCENDING);
        assertArrayEquals(new File[]{recent, old, missing}, files);
        assertEquals(0, LastModifiedComparator.ASCENDING.compare(old, old));
        // The text shows that DESCENDING wraps the ascending comparator in reverse.
        assertEquals("ReversedFileComparator[LastModifiedComparator]", LastModifiedComparator.DESCENDING.toString());
    }

    @Test
    @SuppressWarnings("unchecked")
    public void descendingIntegersPutLargerFirst() {
        List<Integer> values = new ArrayList<>(List.of(2, 9, -1, 5));
        // Largest first, negatives last: 2, 9, -1, 5 becomes 9, 5, 2, -1.
        values.sort(new DescendingIntegerComparator(null));
        assertEquals(List.of(9, 5, 2, -1), values);
    }

    @Test
    public void diffCallbackMatchesByTitleAndContentsByIdentity() {
        VideoItem a = video("a");
        VideoItem sameTitle = video("a");
        ArrayList<VideoItem> newItems = new ArrayList<>(List.of(sameTitle, a));
        ArrayList<VideoItem> oldItems = new ArrayList<>(List.of(a, video("b"), video("c")));
        // The new list goes first and the old list second, in the order DownloadsActivity passes
        // them.
        DiffCallback callback = new DiffCallback(newItems, oldItems);
        assertEquals(3, callback.getOldListSize());
        assertEquals(2, callback.getNewListSize());
        // The arguments are the old position, then the new one: old a and new sameTitle share a
        // title, so they match as items.
        assertTrue(callback.areItemsTheSame(0, 0));
        assertFalse(callback.areItemsTheSame(1, 0));
        // Equal titles are not enough for equal contents, which need the same object, as old 0 and
        // new 1 are.
        assertFalse(callback.areContentsTheSame(0, 0));
        assertTrue(callback.areContentsTheSame(0, 1));
    }

    private static VideoItem video(String title) {
        VideoItem video = new VideoItem();
        video.title = title;
        return video;
    }

    @Test
    public void selectionCountsEveryKeyAndClearingRedrawsTheRows() {
        // No ItemListener is needed because nothing is clicked.
        VideoAdapter adapter = new VideoAdapter(RuntimeEnvironment.getApplication(), null,
                new ArrayList<>(List.of(video("a"), video("b"), video("c"), video("d"), video("e"))));
        List<Integer> redrawn = new ArrayList<>();
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
                redrawn.add(positionStart);
            }
        });
        adapter.selectedItems.put(4, true);
        // A key stored as false still counts, so the count is 2 and the positions come back in key
        // order.
        adapter.selectedItems.put(1, false);
        assertEquals(2, adapter.getSelectedCount());
        assertEquals(List.of(1, 4), adapter.getSelectedPositions());

        adapter.clearSelection();
        assertEquals(0, adapter.getSelectedCount());
        // clearSelection redraws each selected position, so onItemRangeChanged sees 1 and then 4.
        assertEquals(List.of(1, 4), redrawn);
    }

    @Test
    public void filterAndFunction() {
        assertFalse(NotInstanceFilter.INSTANCE.apply(new i.d.a.b.u2.p.b()));
        assertTrue(NotInstanceFilter.INSTANCE.apply("other"));
        // Null is an instance of no type, so it passes the filter.
        assertTrue(NotInstanceFilter.INSTANCE.apply(null));

        byte[] bytes = {1, 2};
        // The same array object comes back, not a copy, while a string cannot be cast to a byte
        // array and throws.
        assertSame(bytes, ToByteArrayFunction.INSTANCE.apply(bytes));
        assertNull(ToByteArrayFunction.INSTANCE.apply(null));
        assertThrows(ClassCastException.class, () -> ToByteArrayFunction.INSTANCE.apply("text"));
    }
}
