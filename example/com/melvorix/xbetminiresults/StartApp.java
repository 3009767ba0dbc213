package com.melvorix.xbetminiresults;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.melvorix.xbetminiresults.presentation.main.MainActivity;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

/**
 * The start: Robolectric stands for the device. It creates the app from the manifest, opens
 * MainActivity against the results server stand-in, lets the first load finish, prints what the
 * list shows and saves the window as target/start.png. The device is xxxhdpi, where Ring's 160 px
 * drawing fills its 40dp.
 * Run it with: mvn test -Dtest=StartApp
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "xxxhdpi")
public class StartApp extends AppTest {

    @Test
    public void start() throws Exception {
        MainActivity activity = startMain();
        ListView list = resultsList(activity);
        waitFor(() -> list.getChildCount() > 0
                && ((ImageView) list.getChildAt(0).findViewById(R.id.img_sport)).getDrawable() != null);

        System.out.println(activity.getTitle());
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            View row = list.getAdapter().getView(i, null, list);
            StringBuilder line = new StringBuilder();
            for (int id : new int[]{R.id.rv_tvChampName, R.id.rv_tvOpp1, R.id.rv_tvOpp2, R.id.rv_tvResult,
                    R.id.rv_tvTime, R.id.rv_tvFullName}) {
                line.append(((TextView) row.findViewById(id)).getText()).append(" | ");
            }
            System.out.println(line);
        }

        View window = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
        window.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("target/start.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("saved target/start.png");
    }
}
