/*
 * Exercises ServicePresenter's card rules with ServiceConfig lists whose only set field is the id.
 * The saved layout is read from ConfigUtil under the user id followed by "service_card_order", and
 * the two helpers flatten the presenter's two list shapes, ServiceConfig for the screen and
 * CardMoveBean for what is saved, into short strings so that a whole layout is compared in one
 * assertion.
 */
package com.edu.eduapp.function.home.service;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import com.edu.eduapp.StandInApp;
import com.edu.eduapp.function.home.vservice.main.CardMoveBean;
import com.edu.eduapp.http.bean.ServiceConfig;
import com.edu.eduapp.utils.share_data.ConfigUtil;
import com.edu.eduapp.utils.share_data.UserSPUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

/** The service home's cards: the saved layout, hiding and showing (ServicePresenter, saved with saveServiceLayout). */
@RunWith(RobolectricTestRunner.class)
@Config(application = StandInApp.class)
public class ServiceCardRulesTest {
    private final Context app = RuntimeEnvironment.getApplication();

    private static List<ServiceConfig> cards(String... ids) {
        List<ServiceConfig> list = new ArrayList<>();
        for (String id : ids) {
            ServiceConfig c = new ServiceConfig();
            c.setId(id);
            list.add(c);
        }
        return list;
    }

    private static String shown(List<ServiceConfig> cards) {
        StringBuilder b = new StringBuilder();
        // Each card becomes its id and "+ " when shown (isShow 1) or "- " otherwise; trim drops
        // the last space, so card 1 shown and card 3 hidden give "1+ 3-".
        for (ServiceConfig c : cards) b.append(c.getId()).append(c.getIsShow() == 1 ? "+ " : "- ");
        return b.toString().trim();
    }

    private static String saved(List<CardMoveBean> cards) {
        StringBuilder b = new StringBuilder();
        for (CardMoveBean c : cards) b.append(c.getId()).append(c.getIsshow() == 1 ? "+ " : "- ");
        return b.toString().trim();
    }

    @Test
    public void savedLayoutOrdersAndHidesCardsAndNewOnesFollowShown() {
        UserSPUtil.putString(app, "userId", "u1");
        // Saved layout: 6 shown, 3 hidden, 9 shown; the server's list built below has no card 9.
        ConfigUtil.putString(app, "u1service_card_order",
                "[{\"id\":\"6\",\"isshow\":1},{\"id\":\"3\",\"isshow\":0},{\"id\":\"9\",\"isshow\":1}]");
        // Card 2, absent from the saved layout, comes after the saved cards 6 and 3 and is shown.
        List<ServiceConfig> cards = new ServicePresenter(app, null, null).initServiceConfig(cards("1", "2", "3", "5", "6"));
        // the banner stays first, a saved card the server no longer has is dropped, hot content (5) never shows
        assertEquals("1+ 6+ 3- 2+", shown(cards));
    }

    @Test
    public void hiddenCardComesBackSecondAndTheBannerIsNeverSaved() {
        ServicePresenter presenter = new ServicePresenter(app, null, null);
        // Nothing has been saved in this test, so the layout starts from the server's order 1, 2,
        // 3, 6.
        presenter.initServiceConfig(cards("1", "2", "3", "6"));
        // Hiding 6 returns the layout to be saved, without the banner 1, with 6 marked hidden.
        assertEquals("2+ 3+ 6-", saved(presenter.hintCard("6")));
        assertEquals("6", presenter.getHitCard().get(0).getId());
        // Once shown again, 6 heads the saved layout, and in the displayed list it sits second,
        // right after the banner.
        assertEquals("6+ 3+ 2+", saved(presenter.showCard("6")));
        assertEquals("1+ 6+ 3+ 2+", shown(presenter.getServiceConfigs()));
    }
}
