/*
 * Wraps a private preferences file named keychain. Strings written through the edit() wrapper are
 * obscured and getString reveals them, while the other typed getters, the puts, remove, clear and
 * the listener calls pass straight through to the wrapped preferences. The key comes from the
 * package name, so stored strings decode correctly only under the same package name.
 */
package com.zalviria.zalviria_android.config;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.Set;

/**
 * Shared preferences for credentials: string values are stored obscured (XOR with a key made from
 * the package name, then Base64) in their own preferences file, so they do not lie there as plain
 * text; reads undo it. Other value types are stored as they are.
 */
public class ObscuredSharedPreferences implements SharedPreferences {

    private final SharedPreferences delegate;
    private final byte[] key;

    private ObscuredSharedPreferences(Context context) {
        // MODE_PRIVATE limits the file to this app.
        delegate = context.getSharedPreferences("keychain", Context.MODE_PRIVATE);
        key = context.getPackageName().getBytes(StandardCharsets.UTF_8);
    }

    public static SharedPreferences getKeyChainPreferences(Context context) {
        // Each call builds a new wrapper, but every wrapper works on the same underlying file.
        return new ObscuredSharedPreferences(context.getApplicationContext());
    }

    /**
     * XORs the array in place, cycling through the key, so with a 20-byte key byte 25 is XORed
     * with key byte 5. Applying it twice restores the input, which is why obscure and reveal share
     * it. The passed array itself is changed and then returned.
     */
    private byte[] xor(byte[] bytes) {
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] ^= key[i % key.length];
        }
        return bytes;
    }

    private String obscure(String value) {
        // Encodes a string as UTF-8 bytes, then XOR, then Base64 without line breaks. A null value
        // stays null, and Android treats putString with null as removing the key.
        return value == null ? null : Base64.encodeToString(xor(value.getBytes(StandardCharsets.UTF_8)), Base64.NO_WRAP);
    }

    private String reveal(String value) {
        return value == null ? null : new String(xor(Base64.decode(value, Base64.NO_WRAP)), StandardCharsets.UTF_8);
    }

    @Override
    public String getString(String k, String defValue) {
        // The default is chosen by checking the raw stored value and is returned as it is, never
        // passed through reveal.
        String value = delegate.getString(k, null);
        return value == null ? defValue : reveal(value);
    }

    @Override
    public Map<String, ?> getAll() {
        // Returns the stored values unchanged, so string entries appear here in their obscured
        // Base64 form.
        return delegate.getAll();
    }

    @Override
    public Set<String> getStringSet(String k, Set<String> defValues) {
        // String sets are stored and read without obscuring.
        return delegate.getStringSet(k, defValues);
    }

    @Override
    public int getInt(String k, int defValue) {
        return delegate.getInt(k, defValue);
    }

    @Override
    public long getLong(String k, long defValue) {
        return delegate.getLong(k, defValue);
    }

    @Override
    public float getFloat(String k, float defValue) {
        return delegate.getFloat(k, defValue);
    }

    @Override
    public boolean getBoolean(String k, boolean defValue) {
        return delegate.getBoolean(k, defValue);
    }

    @Override
    public boolean contains(String k) {
        return delegate.contains(k);
    }

    @Override
    public Editor edit() {
        // The returned editor forwards to this one underlying editor, so nothing is written until
        // commit or apply is called on it.
        Editor editor = delegate.edit();
        return new Editor() {
            @Override
            public Editor putString(String k, String value) {
                editor.putString(k, obscure(value));
                return this;
            }

            @Override
            public Editor putStringSet(String k, Set<String> values) {
                editor.putStringSet(k, values);
                return this;
            }

            @Override
            public Editor putInt(String k, int value) {
                editor.putInt(k, value);
                return this;
            }

            @Override
            public Editor putLong(String k, long value) {
                editor.putLong(k, value);
                return this;
            }

            @Override
            public Editor putFloat(String k, float value) {
                editor.putFloat(k, value);
                return this;
            }

            @Override
            public Editor putBoolean(String k, boolean value) {
                editor.putBoolean(k, value);
                return this;
            }

            @Override
            public Editor remove(String k) {
                editor.remove(k);
                return this;
            }

            @Override
            public Editor clear() {
                editor.clear();
                return this;
            }

            @Override
            public boolean commit() {
                return editor.commit();
            }

            @Override
            public void apply() {
                editor.apply();
            }
        };
    }

    @Override
    public void registerOnSharedPreferenceChangeListener(OnSharedPreferenceChangeListener listener) {
        delegate.registerOnSharedPreferenceChangeListener(listener);
    }

    @Override
    public void unregisterOnSharedPreferenceChangeListener(OnSharedPreferenceChangeListener listener) {
        delegate.unregisterOnSharedPreferenceChangeListener(listener);
    }
}
