/*
 * Builds the home screen's tab list, a badge-count subtitle, a loading flag, a one-line property
 * address and a delinquency flag as LiveData that the screen observes. The feature flags come from
 * HomeFeatures, MessageCenterViewModel and HomeViewModel, all built in init from the same loan
 * details. Each MediatorLiveData rebuilds its whole value from the latest values of all its
 * sources whenever any one of them emits, so the order in which sources arrive does not matter.
 * Results stay unset until every needed input has a value. The subtitle also listens to tabItems,
 * so it cannot show a count before the tabs exist.
 */
package com.valdatro.lsd.bklibrary.home

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import com.valdatro.lsd.bklibrary.R
import com.valdatro.lsd.bklibrary.main.LoanViewModel
import com.valdatro.lsd.bklibrary.main.ResourceAccessor
import com.valdatro.lsd.bklibrary.livedata.helpers.ResourceTransforms
import com.valdatro.lsd.bklibrary.model.closed.loan.Loan
import com.valdatro.lsd.bklibrary.settings.messagecenter.MessageCenterViewModel

class HomeTabsViewModel : LoanViewModel() {
    @JvmField
    val tabItems: MediatorLiveData<List<TabItem>>
    @JvmField
    val count: MutableLiveData<Int> = MutableLiveData()
    @JvmField
    val subtitle: MediatorLiveData<String?>
    private val allLoans: LiveData<List<Loan>> =
        ResourceTransforms.unwrapWithErrorHandler(configRepo.loans, errorSignal)
    private val learnEnabled: LiveData<Boolean>
    private val accountEnabled: LiveData<Boolean>
    private val notificationsEnabled: LiveData<Boolean>
    private val secureMessageEnabled: LiveData<Boolean>
    /**
     * Holds the LiveData currently feeding the subtitle, so setCountSource can detach it before
     * attaching a replacement.
     */
    private var countSource: LiveData<Int>? = null
    @JvmField
    val tabsLoading: LiveData<Boolean>
    @JvmField
    val propertyAddress: LiveData<String?>
    @JvmField
    val mirandaConfig: LiveData<HomeFeatures.MirandaDisclosure>
    @JvmField
    val isDelinquent: MediatorLiveData<Boolean>
    val mspConfig: HomeViewModel
    @JvmField
    val mspEnabled: LiveData<Boolean>

    enum class Tab {
        HOME,
        ACCOUNT,
        LEARN
    }

    class TabItem(@JvmField val tab: Tab?, val loanId: String?, detail: String?) {
        val title: String
        var detail: String? = detail

        /**
         * A null tab matches none of the cases and falls through to resource id 0.
         */
        init {
            // Each tab shows its own title string
            val resId = when (tab) {
                Tab.HOME -> R.string.bklib_main_tab_home
                Tab.ACCOUNT -> R.string.bklib_main_tab_account
                Tab.LEARN -> R.string.bklib_main_tab_learn
                else -> 0
            }
            title = ResourceAccessor.getString(resId)
        }
    }

    /**
     * Emits true at the first loan flagged delinquent while the disclosure is enabled, and false
     * if no loan is flagged or the disclosure is off. Nothing is emitted until both the loans and
     * the disclosure config have values.
     */
    private fun updateDelinquentStatus() {
        val loans = allLoans.value
        val miranda = mirandaConfig.value
        if (loans != null && miranda != null) {
            if (miranda.enabled) {
                for (loan in loans) {
                    if (loan.delinquentIndicator) {
                        isDelinquent.setValue(true)
                        return
                    }
                }
            }
            isDelinquent.setValue(false)
        }
    }

    /**
     * The old source is removed first, so the subtitle never listens to two counts at once. The
     * new source must be non-null because the !! throws otherwise, and each of its emissions
     * recomputes the subtitle.
     */
    fun setCountSource(source: LiveData<Int>?) {
        val previous = countSource
        if (previous != null) {
            subtitle.removeSource(previous)
        }
        countSource = source
        subtitle.addSource(source!!) { c: Int? -> updateSubtitle() }
    }

    // The count is shown only while secure messaging is enabled and the tabs are built
    private fun updateSubtitle() {
        val messagingEnabled = secureMessageEnabled.value == true
        val tabs = tabItems.value
        val count = countSource?.value
        // A zero count also clears the subtitle: with messaging on and the tabs built, a count of
        // 3 gives "3", while 0 or a missing count gives null.
        subtitle.setValue(
            if (messagingEnabled && tabs != null && count != null && count != 0) count.toString() else null
        )
    }

    /**
     * Returns without emitting until the loans, the loan id and all three flags are known, so
     * meanwhile tabItems stays null and tabsLoading stays true.
     */
    private fun buildTabs() {
        val loans = allLoans.value
        if (loans == null) {
            return
        }
        val loanValue = loanData.loanId.value
        val accountEnabled = accountEnabled.value
        val learnEnabled = learnEnabled.value
        val notificationsEnabled = notificationsEnabled.value
        if (loanValue == null || accountEnabled == null || learnEnabled == null || notificationsEnabled == null) {
            return
        }
        // Tabs are added as HOME, LEARN, ACCOUNT, not in enum order. For example, learn on and
        // account off gives [HOME, LEARN], and both on gives [HOME, LEARN, ACCOUNT]. The
        // notification flag only holds back building and does not change which tabs appear.
        val tabs: MutableList<TabItem> = ArrayList()
        tabs.add(TabItem(Tab.HOME, loanValue, null))
        if (learnEnabled) {
            tabs.add(TabItem(Tab.LEARN, loanValue, null))
        }
        if (accountEnabled) {
            tabs.add(TabItem(Tab.ACCOUNT, loanValue, null))
        }
        tabItems.setValue(tabs)
    }

    private fun setup() {}

    init {
        val config = HomeFeatures(loanData.loanDetails)
        val msgVM = MessageCenterViewModel(loanData.loanDetails)
        mspConfig = HomeViewModel(loanData.loanDetails)
        accountEnabled = config.adminEnabled
        learnEnabled = config.learningEnabled
        notificationsEnabled = config.notificationEnabled
        secureMessageEnabled = msgVM.isSecureMessagingEnabled()
        tabItems = MediatorLiveData<List<TabItem>>()
        tabItems.addSource(allLoans) { list: List<Loan>? -> buildTabs() }
        tabItems.addSource(loanData.loanId) { id: String? -> buildTabs() }
        tabItems.addSource(accountEnabled) { enabled: Boolean? -> buildTabs() }
        tabItems.addSource(learnEnabled) { enabled: Boolean? -> buildTabs() }
        tabItems.addSource(notificationsEnabled) { enabled: Boolean? -> buildTabs() }
        subtitle = MediatorLiveData<String?>()
        subtitle.addSource(tabItems) { tabs: List<TabItem>? -> updateSubtitle() }
        subtitle.addSource(secureMessageEnabled) { enabled: Boolean? -> updateSubtitle() }
        // True until buildTabs first sets a list.
        tabsLoading = Transformations.map(
            tabItems
        ) { pages: List<TabItem>? -> pages == null }
        // Null when either the loan or its property address is missing.
        propertyAddress = Transformations.map(
            loanData.loan
        ) { loan: Loan? ->
            if (loan != null && loan.propertyAddress != null) loan.propertyAddress.formattedAddressSingleLine else null
        }
        mirandaConfig = config.mirandaDisclosure
        isDelinquent = MediatorLiveData<Boolean>()
        isDelinquent.addSource(
            allLoans
        ) { list: List<Loan>? -> updateDelinquentStatus() }
        isDelinquent.addSource(mirandaConfig) { miranda: HomeFeatures.MirandaDisclosure? -> updateDelinquentStatus() }
        mspEnabled = mspConfig.bannerVisible
        setup()
    }
}
