package app.util;

import android.content.Context;
import android.content.res.AssetManager;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

public class AssetUtils {

    public static String readAssetFile(Context context, String filePath) {
        StringBuilder buf = new StringBuilder();

        AssetManager assetManager = context.getAssets();
        // Lines are joined without separators, so newlines are lost; on a missing file or read
        // error the text read so far is returned, possibly empty. The reader is closed either way.
        try (BufferedReader bf = new BufferedReader(new InputStreamReader(assetManager.open(filePath)))) {
            String str;
            while ((str = bf.readLine()) != null) {
                buf.append(str);
            }

        } catch (IOException ex) {
            ex.printStackTrace();
        }

        return buf.toString();
    }
}
