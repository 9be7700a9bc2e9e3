/*
 * Runs the chat and the app survey against a stub server, reading the chat SDK's own state to see
 * who is chatting. setUp clears the SDK's static instances so each test's application builds them
 * afresh. One test opens the chat from the assistant tab as the signed-in user, another reaches it
 * from the log-in help link after an earlier identity was stored, and a third rates the app from
 * the profile. title() and find() dig through view trees whose ids the tests don't use.
 */
package com.prirevio.laanonimaplus.web;

import static com.prirevio.laanonimaplus.AppTestSupport.next;
import static com.prirevio.laanonimaplus.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RatingBar;
import android.widget.TextView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.navigation.NavigationView;
import com.prirevio.laanonimaplus.AppTestSupport;
import com.prirevio.laanonimaplus.ChatBotActivity;
import com.prirevio.laanonimaplus.R;
import com.prirevio.laanonimaplus.home.HomeNavigationActivity;
import com.prirevio.laanonimaplus.survey.SurveyHolderActivity;
import com.prirevio.stubserver.Phone;
import com.prirevio.stubserver.StubServer;

import org.infobip.mobile.messaging.MobileMessaging;
import org.infobip.mobile.messaging.User;
import org.infobip.mobile.messaging.UserAttributes;
import org.infobip.mobile.messaging.UserIdentity;
import org.infobip.mobile.messaging.chat.InAppChat;
import org.infobip.mobile.messaging.chat.view.InAppChatActivity;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;

/** The assistant's chat, and rating the app. */
@RunWith(Phone.class)
public class ChatAndSurveyTest {

    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = AppTestSupport.freshServer();
        AppTestSupport.freshApp();
        // The chat SDK's singletons would keep the previous test's application.
        for (Class<?> c : new Class<?>[]{MobileMessaging.class, InAppChat.class}) {
            // Each class keeps its singleton in a private static "instance" field; setting it to
            // null through reflection makes the next getInstance build one for the new
            // application.
            Field f = c.getDeclaredField("instance");
            f.setAccessible(true);
            f.set(null, null);
        }
    }

    private static String title(Activity chat) {
        // The title is the text of the first child of the content root's first view.
        ViewGroup root = (ViewGroup) ((ViewGroup) chat.findViewById(android.R.id.content)).getChildAt(0);
        return ((TextView) root.getChildAt(0)).getText().toString();
    }

    @Test
    public void assistantTabOpensTheChatAsTheUser() throws Exception {
        HomeNavigationActivity home = WebJobs.startHome(server, WebJobs.DNI);
        ((BottomNavigationView) home.findViewById(R.id.bottom_navigation_view)).setSelectedItemId(R.id.ChatBot);
        // Keeps the controller and not only the activity, so the test can drive its lifecycle
        // below.
        ActivityController<? extends Activity> chatBot = WebJobs.nextController(home);
        assertTrue(chatBot.get() instanceof ChatBotActivity);
        // The assistant's screen starts the chat screen at once.
        Activity chat = next(chatBot.get());
        assertTrue(chat instanceof InAppChatActivity);

        // The SDK user carries the DNI as its external id and the stored first name, and the chat
        // greets by that name.
        User user = MobileMessaging.getInstance(chat).getUser();
        assertEquals(WebJobs.DNI, user.getExternalUserId());
        assertEquals("Ana", user.getFirstName());
        assertTrue(title(chat).contains("Hola, Ana."));
        // Back from the chat screen closes the assistant's own screen.
        chatBot.pause().stop().restart();
        // A restart after a stop stands for coming back from the chat, and the assistant's screen
        // then finishes.
        assertTrue(chatBot.get().isFinishing());
    }

    /** The log-in screen's help link (no session): an identity left on the device is dropped. */
    @Test
    public void helpWithoutSessionChatsAnonymously() throws Exception {
        // An identity stored before launch stands for someone who chatted earlier on this device.
        UserIdentity earlier = new UserIdentity();
        earlier.setExternalUserId("28999888");
        UserAttributes names = new UserAttributes();
        names.setFirstName("Juan");
        new MobileMessaging.Builder(RuntimeEnvironment.getApplication()).withApplicationCode("prod-chat-app").build()
                .personalize(earlier, names, true, null);
        // Two hops from launch: the splash, then the tour.
        Activity tour = next(next(AppTestSupport.launch()));
        tour.findViewById(R.id.btnOmit).performClick();
        Activity login = next(tour);
        login.findViewById(R.id.tvHelp).performClick();
        // The help link passes through one more screen before the chat opens.
        Activity chat = next(next(login));
        assertTrue(chat instanceof InAppChatActivity);
        // The earlier identity is gone: the chat runs with no user and a greeting without a name.
        assertNull(MobileMessaging.getInstance(chat).getUser());
        assertTrue(title(chat).endsWith("Hola. Escribí tu consulta."));
    }

    /** Profile → "Calificar la app": the survey for this user; five stars → store review prompt, then it closes. */
    @Test
    public void rateTheAppFromTheProfile() throws Exception {
        HomeNavigationActivity home = WebJobs.startHome(server, WebJobs.DNI);
        NavigationView drawer = home.findViewById(R.id.nav_view);
        // Calls the drawer's handler directly instead of clicking the menu.
        home.onNavigationItemSelected(drawer.getMenu().findItem(R.id.navMiCuenta));
        Activity profile = next(home);
        // Polled for, as the rating entry appears only after the profile has loaded.
        waitUntil(() -> profile.findViewById(R.id.cl_Clasificar_app) != null);
        profile.findViewById(R.id.cl_Clasificar_app).performClick();
        SurveyHolderActivity survey = (SurveyHolderActivity) next(profile);
        assertEquals("APP-SURVEY-1", survey.getIntent().getStringExtra("surveyCode"));
        assertEquals(survey.getString(R.string.title_la_survey), ((TextView) survey.findViewById(R.id.tvNameActivity)).getText().toString());
        // The survey's fragment views are found by type, since the test has no ids for them; the
        // wait covers their loading.
        waitUntil(() -> find(survey.findViewById(R.id.container_fragment), RatingBar.class) != null);
        find(survey.findViewById(R.id.container_fragment), RatingBar.class).setRating(5);
        // The first button in the fragment submits the five-star rating, and the wait ends once
        // the survey screen is finishing.
        find(survey.findViewById(R.id.container_fragment), Button.class).performClick();
        waitUntil(survey::isFinishing);
    }

    /**
     * Depth-first search that starts at v itself and returns the first view of the type in child
     * order, or null when there is none. The unchecked cast holds because isInstance is tested
     * first.
     */
    @SuppressWarnings("unchecked")
    private static <T extends View> T find(View v, Class<T> type) {
        if (type.isInstance(v)) return (T) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                T found = find(((ViewGroup) v).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }
}
