/*
 * Calls LoanRepository directly, without screens, against the seeded StandInServer. It covers
 * sign-in and loan loading, sign-out with its server-side revocation, a refreshed access token, a
 * call refused after sign-out and a partial failure when fetching documents. Each repository call
 * returns LiveData, and await observes it until a non-loading Resource arrives while pumping the
 * paused main looper. Every test signs in first, because the other calls need the session it
 * creates.
 */
package com.valdatro.lsd.bklibrary.cache;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import androidx.lifecycle.LiveData;

import com.ralravia.lsd.testing.Harness;
import com.ralravia.lsd.testing.Screens;
import com.valdatro.lsd.bklibrary.BkLibrary;
import com.valdatro.lsd.bklibrary.LibraryInstance;
import com.valdatro.lsd.bklibrary.extras.EmptyHolder;
import com.valdatro.lsd.bklibrary.model.closed.documentcenter.Document;
import com.valdatro.lsd.bklibrary.model.closed.loan.Loan;
import com.valdatro.lsd.bklibrary.model.closed.user.UserProfile;
import com.valdatro.lsd.bklibrary.model.open.login.UserLogin;
import com.valdatro.lsd.bklibrary.repository.open.Resource;

import com.google.gson.Gson;

import org.junit.Rule;
import org.junit.rules.TestRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import io.reactivex.disposables.Disposable;

/**
 * The data layer's jobs through LoanRepository, the way the view models call it, against the
 * stand-in server the app is pointed at.
 */
@RunWith(RobolectricTestRunner.class)
public class LoanRepositoryTest {

    @Rule
    public final TestRule screens = Harness.closingScreens();

    /**
     * Fetched when each test instance is constructed, after Robolectric has set up that test's
     * application.
     */
    private final LoanRepository repository = BkLibrary.getLoanRepository();

    /** Observes until the first result that is not LOADING and returns it. */
    private static <T> Resource<T> await(LiveData<Resource<T>> live) {
        // The one-element array lets the lambda store the last non-loading result; once it is
        // non-null the wait ends.
        final Object[] last = new Object[1];
        // observeForever needs no lifecycle owner, so results arrive without any activity.
        live.observeForever(r -> {
            if (r != null && !r.isLoading()) {
                last[0] = r;
            }
        });
        // The plain waitUntil is enough here, because results come from background threads posting
        // to the main looper, which poll picks up.
        Screens.waitUntil(() -> last[0] != null, 20_000);
        @SuppressWarnings("unchecked")
        Resource<T> result = (Resource<T>) last[0];
        return result;
    }

    private void signIn() {
        Resource<Void> login = await(repository.logIn(new UserLogin(Harness.USERNAME, Harness.PASSWORD)));
        assertEquals(Resource.SUCCESS, login.getStatus());
    }

    @Test
    public void signInLoadsLoansThenSignOutEndsTheSession() {
        signIn();

        Resource<List<Loan>> loans = await(repository.getLoans());
        assertEquals(Resource.SUCCESS, loans.getStatus());
        assertFalse(loans.getData().isEmpty());
        Loan first = loans.getData().get(0);
        assertEquals("1001234567", first.getLoanId());
        assertNotNull(first.getPortfolioId());

        repository.logOut();
        // The token is cleared locally at once, but the revoke reaches the server later, so the
        // server's log is polled.
        assertNull(LibraryInstance.INSTANCE.getComponent().getSessionRepository().getUserAccessToken());
        Screens.waitUntil(() -> Harness.server().log().toString().contains("revoked the tokens of " + Harness.USERNAME), 20_000);
    }

    @Test
    public void expiredAccessTokenIsRefreshedAndTheCallRetried() {
        signIn();
        // Makes the server reject the current access tokens, so the profile call succeeds only if
        // the library refreshes the token and retries.
        Harness.server().expireAccessTokens();

        Resource<UserProfile> profile = await(repository.getUserProfile());

        assertEquals(Resource.SUCCESS, profile.getStatus());
        assertNotNull(profile.getData());
    }

    @Test
    public void callAfterSignOutIsRefusedAndEndsTheSessionEverywhere() {
        signIn();
        repository.logOut();
        final List<Object> events = new ArrayList<>();
        // Subscribed after logOut so that only events caused by the refused call are recorded;
        // disposed before the assertions so the list stops changing.
        Disposable subscription = BkLibrary.getEventBus().getEvents().subscribe(events::add);

        Resource<UserProfile> profile = await(repository.getUserProfile());
        subscription.dispose();

        assertEquals(Resource.FAILURE, profile.getStatus());
        assertEquals("LED-I0002", profile.getErrorInfo().getErrorCode());
        assertTrue(events.get(0) instanceof EmptyHolder);
    }

    @Test
    public void documentsOfALoanThatFailsAreReportedNotDropped() {
        signIn();
        Loan known = await(repository.getLoans()).getData().get(0);
        // A loan the seed does not hold, built through Gson from its serialized field names; the
        // report should name it by its last four digits, 9999.
        Loan unknown = new Gson().fromJson("{\"LoanIdentifier\":\"1000009999\",\"PortfolioIdentifier\":\"401\"}", Loan.class);

        Resource<List<List<Document>>> documents = await(repository.fetchLoanDocuments(Arrays.asList(known, unknown)));

        // The one loan that worked contributes one document list, and the failed one is named
        // rather than failing the whole call.
        assertTrue(documents.isPartiallySuccessful());
        assertEquals(1, documents.getData().size());
        assertEquals(Arrays.asList("9999"), documents.getFailedLoansLastFour());
    }
}
