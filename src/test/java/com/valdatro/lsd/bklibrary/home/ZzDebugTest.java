package com.valdatro.lsd.bklibrary.home;

import androidx.lifecycle.ViewModelProvider;
import com.ralravia.lsd.testing.Harness;
import com.ralravia.lsd.testing.Screens;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ZzDebugTest {
    @Test
    public void debug() {
        MainActivity home = (MainActivity) Harness.signIn();
        HomeTabsViewModel vm = new ViewModelProvider(home).get(HomeTabsViewModel.class);
        try { Screens.waitUntil(() -> false, 8000); } catch (AssertionError e) { }
        HomeViewModel h = vm.getMspConfig();
        System.out.println("DBG mspEnabled=" + vm.mspEnabled.getValue() + " bannerVisible=" + h.bannerVisible.getValue()
            + " learnMoreEnabled=" + h.learnMoreEnabled.getValue() + " title=" + h.bannerTitle.getValue()
            + " loanDetails=" + (vm.getLoanData().getLoanDetails().getValue() != null)
            + " loanId=" + vm.getLoanData().getLoanId().getValue() + " tabs=" + vm.tabItems.getValue());
        com.valdatro.lsd.bklibrary.repository.open.Resource<com.valdatro.lsd.bklibrary.model.open.config.InstitutionConfig> r =
            com.valdatro.lsd.bklibrary.BkLibrary.getConfigRepository().getInstitutionConfigs().getValue();
        System.out.println("DBG cfg=" + (r == null ? null : r.getStatus()) + " data=" + (r == null || r.getData() == null ? null : r.getData().getFeatures().keySet().size()));
        if (r != null && r.getData() != null) {
            com.valdatro.lsd.bklibrary.model.open.config.InstitutionConfig c = r.getData();
            System.out.println("DBG msi=" + c.getFeature(com.valdatro.lsd.bklibrary.model.open.config.FeatureId.MSICONTROL) + " en=" + c.isFeatureEnabled(com.valdatro.lsd.bklibrary.model.open.config.FeatureId.MSICONTROL)
              + " learn=" + c.isFeatureEnabled(com.valdatro.lsd.bklibrary.model.open.config.FeatureId.LEARNING) + " admin=" + c.isFeatureEnabled(com.valdatro.lsd.bklibrary.model.open.config.FeatureId.ADMIN)
              + " title=" + c.getFeatureContent(com.valdatro.lsd.bklibrary.model.open.config.FeatureId.MSICONTROL, "MSICONTROL_BANNER", "TITLE"));
        }
    }
}
