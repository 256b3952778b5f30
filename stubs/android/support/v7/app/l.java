// Stand-in for the support library's AppCompatActivity under its shortened name.
package android.support.v7.app;

import android.support.v7.widget.Toolbar;

public class l extends AppCompatActivity {

    /** setSupportActionBar */
    public void a(Toolbar toolbar) {
        setSupportActionBar(toolbar);
    }

    /** getSupportActionBar */
    public a g() {
        return new a(getSupportActionBar());
    }
}
