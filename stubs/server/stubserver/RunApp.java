// Runs the app in Robolectric, its host here, against the stand-in server, and prints the list.
package stubserver;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dravario.animenforadio.AnimeNFO_Main;
import com.zaunz.animenforadio.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class RunApp {
    @Test
    public void run() throws Exception {
        StubServer server = StubServer.start();
        System.setProperty("soundcloud.api", server.url());
        AnimeNFO_Main activity = Robolectric.setupActivity(AnimeNFO_Main.class);
        for (int i = 0; i < 100; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(20);
        }
        RecyclerView list = activity.findViewById(R.id.recyclerview);
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            TextView title = row.findViewById(R.id.track_title);
            System.out.println(title == null ? ((TextView) row).getText()
                    : title.getText() + " - " + ((TextView) row.findViewById(R.id.track_artist)).getText()
                    + " " + ((TextView) row.findViewById(R.id.track_duration)).getText());
        }
        server.stop();
    }
}
