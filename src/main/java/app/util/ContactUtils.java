/*
 * Reads, bulk-inserts and deletes phone-book entries through the Android contacts provider, behind
 * a lazily created shared instance. getContacts walks phone-number rows, addContacts creates a raw
 * contact with a name row and a mobile-number row per entry in one batch, and deleteContacts
 * matches phone rows by name prefix and removes their raw contacts. getContacts does not catch
 * provider exceptions such as a missing permission, while the other two turn any exception into
 * false.
 */
package app.util;

import android.content.ContentProviderOperation;
import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.provider.ContactsContract;
import android.text.TextUtils;

import com.brametec.planner.ui.mine.bean.ContactBean;
import com.brametec.planner.ui.mine.bean.ContactModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 通讯录：读取、批量导入和删除联系人
 */
public class ContactUtils {

    public static ContactUtils instance;

    public static ContactUtils getInstance() {
        if (instance == null) {
            synchronized (ContactUtils.class) {
                if (instance == null) {
                    instance = new ContactUtils();
                }
            }
        }
        return instance;
    }

    /**
     * 读取通讯录里全部带号码的联系人
     */
    public List<ContactBean> getContacts(Context context) {
        List<ContactBean> contacts = new ArrayList<>();
        String[] projection = {ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME,
                ContactsContract.CommonDataKinds.Phone.NUMBER};
        try (Cursor cursor = context.getContentResolver().query(
                ContactsContract.CommonDataKinds.Phone.CONTENT_URI, projection, null, null, null)) {
            // Rows come from the phone table, so a contact with two numbers yields two beans and a
            // contact without a number yields none; a null cursor leaves the list empty.
            while (cursor != null && cursor.moveToNext()) {
                contacts.add(new ContactBean(cursor.getString(0), cursor.getString(1)));
            }
        }
        return contacts;
    }

    /**
     * 批量写入通讯录，每个联系人一个姓名和一个手机号；写入失败时返回false
     */
    public boolean addContacts(Context context, List<ContactModel> contacts) {
        ArrayList<ContentProviderOperation> ops = new ArrayList<>();
        for (ContactModel contact : contacts) {
            // rawIndex is the batch position of this contact's raw-contact insert, and both data
            // rows take their RAW_CONTACT_ID from it, e.g. the second contact's insert sits at
            // index 3 and its name and phone rows at 4 and 5.
            int rawIndex = ops.size();
            ops.add(ContentProviderOperation.newInsert(ContactsContract.RawContacts.CONTENT_URI)
                    .withValue(ContactsContract.RawContacts.ACCOUNT_TYPE, null)
                    .withValue(ContactsContract.RawContacts.ACCOUNT_NAME, null)
                    .build());
            ops.add(ContentProviderOperation.newInsert(ContactsContract.Data.CONTENT_URI)
                    .withValueBackReference(ContactsContract.Data.RAW_CONTACT_ID, rawIndex)
                    .withValue(ContactsContract.Data.MIMETYPE, ContactsContract.CommonDataKinds.StructuredName.CONTENT_ITEM_TYPE)
                    .withValue(ContactsContract.CommonDataKinds.StructuredName.DISPLAY_NAME, contact.getName())
                    .build());
            ops.add(ContentProviderOperation.newInsert(ContactsContract.Data.CONTENT_URI)
                    .withValueBackReference(ContactsContract.Data.RAW_CONTACT_ID, rawIndex)
                    .withValue(ContactsContract.Data.MIMETYPE, ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE)
                    .withValue(ContactsContract.CommonDataKinds.Phone.NUMBER, contact.getPhone())
                    .withValue(ContactsContract.CommonDataKinds.Phone.TYPE, ContactsContract.CommonDataKinds.Phone.TYPE_MOBILE)
                    .build());
        }
        try {
            // The whole list goes to the provider in one applyBatch call; an empty list sends an
            // empty batch and returns true.
            context.getContentResolver().applyBatch(ContactsContract.AUTHORITY, ops);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * 删除名称以 namePrefix 开头的联系人；给了号码时只删其中号码相同的；失败时返回false
     */
    public boolean deleteContacts(Context context, String phone, String namePrefix) {
        ContentResolver resolver = context.getContentResolver();
        String[] projection = {ContactsContract.CommonDataKinds.Phone.RAW_CONTACT_ID,
                ContactsContract.CommonDataKinds.Phone.NUMBER};
        try (Cursor cursor = resolver.query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, projection,
                ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME + " LIKE ?", new String[]{namePrefix + "%"}, null)) {
            while (cursor != null && cursor.moveToNext()) {
                // An empty phone deletes every prefix match; otherwise the number must equal the
                // stored string exactly, so the same number written with spaces is not matched.
                if (TextUtils.isEmpty(phone) || phone.equals(cursor.getString(1))) {
                    // Deletion is by raw contact id, which removes the whole raw contact with its
                    // name and all its numbers, not only the matched row.
                    resolver.delete(ContactsContract.RawContacts.CONTENT_URI,
                            ContactsContract.RawContacts._ID + " = ?", new String[]{cursor.getString(0)});
                }
            }
            // true is returned even when no row matched.
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }
}
