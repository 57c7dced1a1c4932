/*
 * Starts the app as a launcher would and checks its first screen and first-run data. The activity
 * is found through the package manager, not named in the code. Its visible texts are printed and a
 * PNG of the drawn screen is saved. The category and help tables must be seeded after the first
 * start and not seeded again on a second one.
 */
package com.zalberio.controlingresosygastoslearningenglishtraslate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zalberio.controlingresosygastoslearningenglishtraslate.dao.BaseDaoCateGastos;
import com.zalberio.controlingresosygastoslearningenglishtraslate.dao.BaseDaoImagenBillete;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * The program's start: resolves the launcher activity, starts it, prints the texts on screen and
 * writes a picture of it to target/main-screen.png. Run alone with {@code mvn -B test -Dtest=StartTest}.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartTest {

    @Test
    public void startsMainScreenAndSeedsOnce() throws Exception {
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        // Takes the first MAIN/LAUNCHER match in this package, so the check follows whichever
        // activity the manifest marks as launcher.
        ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(launcher, 0).get(0);
        Class<? extends Activity> type = Class.forName(info.activityInfo.name).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(type, launcher).setup().get();

        View root = activity.getWindow().getDecorView();
        List<String> texts = new ArrayList<>();
        collectTexts(root, texts);
        System.out.println("Main screen: " + texts);
        // Button extends TextView, so the button's label must be among the collected texts.
        assertTrue(texts.contains(((TextView) activity.findViewById(R.id.btninsertardatos)).getText().toString()));
        assertTrue(activity.findViewById(R.id.registraringresos).isShown());
        assertTrue(activity.findViewById(R.id.btnReportes).isShown());

        // The NATIVE graphics mode on the class makes draw() produce real pixels. setup() has
        // already laid the decor view out, so it has a size.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The path is relative to the working directory, and the target folder must already exist,
        // as it does under Maven.
        try (FileOutputStream out = new FileOutputStream(new File("target", "main-screen.png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }

        BaseDaoCateGastos categorias = new BaseDaoCateGastos(activity);
        int seeded = categorias.llenarCategoriaGastos().size();
        assertFalse(categorias.ConsultarPorIngresos(activity.getResources().getStringArray(R.array.tipoGstosCategorias)[0]).isEmpty());
        assertFalse(categorias.ConsultarPorIngresos(activity.getResources().getStringArray(R.array.categoriasDeudas)[0]).isEmpty());
        assertEquals(activity.getResources().getStringArray(R.array.modulosAyuda).length,
                new BaseDaoImagenBillete(activity).ConsultarTodoAyuda().size());

        // A second launch against the same database must not add categories again.
        Robolectric.buildActivity(type, launcher).setup();
        assertEquals(seeded, categorias.llenarCategoriaGastos().size());
    }

    /**
     * Walks the tree depth first, parents before children, and keeps only shown TextViews with
     * non-empty text.
     */
    private static void collectTexts(View view, List<String> texts) {
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTexts(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
