/*
 * Shows a high-score table. onCreate reads saved Wynik objects from the private file
 * "tabelaWynikow" into the shared static list, sorts them, and lays them out as rows across four
 * column layouts. It then writes the list back in its sorted order. Loading must run before
 * display and saving because it clears the list first, and since saving runs after display, the
 * file is stored sorted.
 */
package pl.weldevo.memoryanimals;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.OptionalDataException;
import java.io.StreamCorruptedException;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collections;

import pl.weldevo.memoryanimals.activities.AnimatedActivity;

public class Ranking extends AnimatedActivity {
    RelativeLayout wynikiLayout;
    LinearLayout col_1, col_2, col_3, col_4;
    /**
     * Shared static list that wczytajWyniki clears and refills from the file, so any entries held
     * in it before this screen opens are replaced by the file's contents.
     */
    public static ArrayList<Wynik> lista_wynikow = new ArrayList<>();
    private float titleSize, thSize, tdSize;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.ranking);
        wynikiLayout = (RelativeLayout) findViewById(R.id.wyniki_layout);
        col_1 = (LinearLayout) findViewById(R.id.col_1);
        col_2 = (LinearLayout) findViewById(R.id.col_2);
        col_3 = (LinearLayout) findViewById(R.id.col_3);
        col_4 = (LinearLayout) findViewById(R.id.col_4);
        TextView title = (TextView) findViewById(R.id.tabelaWynikowTextView);
        TextView th1 = (TextView) findViewById(R.id.textView1);
        TextView th2 = (TextView) findViewById(R.id.textView2);
        TextView th3 = (TextView) findViewById(R.id.textView3);
        TextView th4 = (TextView) findViewById(R.id.textView4);
        titleSize = 35f;
        thSize = 25f;
        tdSize = 20f;
        // Larger sizes are chosen by a substring test, so any size name containing "large" gets
        // them.
        if (OtherApps.getSizeName(getBaseContext()).contains("large")) {
            titleSize = 60f;
            thSize = 50f;
            tdSize = 40f;
        }
        title.setTextSize(titleSize);
        th1.setTextSize(thSize);
        th2.setTextSize(thSize);
        th3.setTextSize(thSize);
        th4.setTextSize(thSize);
        wczytajWyniki();
        wyswietlWyniki();
        zapisWynikow();
    }

    private void restart() {
        // Opens Main and finishes this activity so the ranking screen is not left behind it.
        Intent intent = new Intent(this, Main.class);
        startActivity(intent);
        finish();
    }

    private void zapisWynikow() {
        try {
            // MODE_PRIVATE replaces the previous file, so the whole list is rewritten on each
            // visit. Objects are written one after another with no end marker.
            FileOutputStream fos = openFileOutput("tabelaWynikow", MODE_PRIVATE);
            ObjectOutputStream os = new ObjectOutputStream(fos);
            for (Wynik wynik : lista_wynikow) {
                os.writeObject(wynik);
            }
            os.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private void wczytajWyniki() {
        lista_wynikow.clear();
        // A missing file, as on a first launch, throws FileNotFoundException, which the
        // IOException handler catches, leaving the list empty.
        try (FileInputStream fis = openFileInput("tabelaWynikow")) {
            ObjectInputStream is = new ObjectInputStream(fis);
            // the end of the file usually shows up as an EOFException
            while (true) {
                // Entries read before an exception stay in the list, so a file damaged part-way
                // still yields its readable leading records. The null test ends the loop only if a
                // null object was actually written.
                Wynik wynik = (Wynik) is.readObject();
                if (wynik == null) {
                    break;
                } else {
                    lista_wynikow.add(wynik);
                }
            }
            is.close();

        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        } catch (OptionalDataException e) {
            e.printStackTrace();
        } catch (StreamCorruptedException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private void wyswietlWyniki() {

        // A Wynik instance is passed as the Comparator, so the rank order is whatever its compare
        // method defines.
        Collections.sort(lista_wynikow,new Wynik());
        // Place numbers start at 1 and follow the sorted order.
        int msc = 1;
        // Each entry adds exactly one view to each of the four columns in the same order, which is
        // what keeps place, name, points and time aligned as rows.
        for (Wynik wynik : lista_wynikow) {
            TextView textView = new TextView(this);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            lp.gravity = Gravity.CENTER_HORIZONTAL;
            textView.setLayoutParams(lp);
            textView.setTextSize(tdSize);
            textView.setTextColor(Color.WHITE);
            textView.setShadowLayer(3, 1, 1, Color.BLACK);
            textView.setText("" + msc++);
            col_1.addView(textView);

            TextView textView1 = new TextView(this);
            LinearLayout.LayoutParams lp1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            lp1.gravity = Gravity.CENTER_HORIZONTAL;
            textView1.setLayoutParams(lp1);
            textView1.setTextSize(tdSize);
            textView1.setTextColor(Color.WHITE);
            textView1.setShadowLayer(3, 1, 1, Color.BLACK);
            textView1.setText("" + wynik.name);
            col_2.addView(textView1);

            TextView textView2 = new TextView(this);
            LinearLayout.LayoutParams lp2 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            lp2.gravity = Gravity.CENTER_HORIZONTAL;
            textView2.setLayoutParams(lp2);
            textView2.setTextSize(tdSize);
            textView2.setTextColor(Color.WHITE);
            textView2.setShadowLayer(3, 1, 1, Color.BLACK);
            textView2.setText("" + wynik.punkty);
            col_3.addView(textView2);

          TextView textView3 = new TextView(this);
          LinearLayout.LayoutParams lp3 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            lp3.gravity = Gravity.CENTER_HORIZONTAL;
            textView3.setLayoutParams(lp3);
            textView3.setTextSize(tdSize);
            textView3.setTextColor(Color.WHITE);
            textView3.setShadowLayer(3, 1, 1, Color.BLACK);
            DecimalFormat df = new DecimalFormat("##.##");

            // czas is treated as milliseconds. For example, 12500 becomes 12.5 and prints as "12.5
            // s", and 5000 prints as "5 s", because the # digits in the pattern are optional. The
            // decimal separator follows the default locale.
            float the_time=wynik.czas/1000.0F;
            textView3.setText(df.format(the_time) + " s");
            col_4.addView(textView3);}
    }
}
