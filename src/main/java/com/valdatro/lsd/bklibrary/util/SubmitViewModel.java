/*
 * Turns a configured action name into at most one outcome event per submit. submit() lowercases
 * the current action and posts a fresh Event on one of six trigger streams. Each outcome
 * MediatorLiveData listens to its trigger and to the inputs it needs, so its handler reruns
 * whenever either changes and acts once both are present. A handler emits either a success event
 * carrying a URL or ModalContent, or the matching unavailable event, and then marks the trigger
 * handled. Task and fulfillment add a wait: loading goes true, and fulfillmentStatus or
 * deepLinkEligible is attached as a source whose first non-null value decides the outcome. The
 * rest of the class holds dialog texts and listeners read through fallback getters.
 */
package com.valdatro.lsd.bklibrary.util;

import android.text.Html;
import android.view.View;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;

import com.valdatro.lsd.bklibrary.livedata.event.Event;
import com.valdatro.lsd.bklibrary.repository.open.Resource;

import java.util.Map;

public class SubmitViewModel {
    /**
     * Goes true when a task or fulfillment starts waiting and false when its status or eligibility
     * arrives. The other four actions never touch it.
     */
    public final MutableLiveData<Boolean> loading = new MutableLiveData<>();

    /**
     * Each unavailable stream fires an Event with a null payload, so only its arrival matters. The
     * success value for the same action travels on the matching mediator below.
     */
    final MutableLiveData<Event<Void>> defaultUnavailable = new MutableLiveData<>();
    final MutableLiveData<Event<Void>> taskUnavailable = new MutableLiveData<>();
    final MutableLiveData<Event<Void>> linkOutUnavailable = new MutableLiveData<>();
    final MutableLiveData<Event<Void>> modalUnavailable = new MutableLiveData<>();
    final MutableLiveData<Event<Void>> modalWithLinkUnavailable = new MutableLiveData<>();
    final MutableLiveData<Event<Void>> deepLinkUnavailable = new MutableLiveData<>();
    /**
     * MediatorLiveData only listens to its sources while it has an active observer, so no handler
     * runs until the helper observes these streams.
     */
    final MediatorLiveData<Event<String>> defaultUrl = new MediatorLiveData<>();
    final MediatorLiveData<Event<String>> taskUrl = new MediatorLiveData<>();
    final MediatorLiveData<Event<String>> linkOutUrl = new MediatorLiveData<>();
    final MediatorLiveData<Event<ModalContent>> modalContent = new MediatorLiveData<>();
    final MediatorLiveData<Event<ModalContent>> modalWithLinkContent = new MediatorLiveData<>();
    final MediatorLiveData<Event<String>> deepLinkUrl = new MediatorLiveData<>();

    /**
     * The outcomes under the names ConfigActionFragmentHelper observes: a call (default), a task
     * success (alert) or failure (titled), a link out, a modal (ok) or modal with link (continue),
     * a fulfillment success (two-button) or failure (confirm), and the unavailable cases.
     */
    final LiveData<Event<String>> callEvent = defaultUrl;
    final LiveData<Event<String>> alertEvent = taskUrl;
    final LiveData<Event<Void>> titledEvent = taskUnavailable;
    final LiveData<Event<String>> openUrlEvent = linkOutUrl;
    final LiveData<Event<ModalContent>> okEvent = modalContent;
    final LiveData<Event<ModalContent>> continueEvent = modalWithLinkContent;
    final LiveData<Event<String>> twoButtonEvent = deepLinkUrl;
    final LiveData<Event<Void>> confirmEvent = deepLinkUnavailable;
    /**
     * The alias names refer to the very same objects as the fields above, so a value set on a
     * field reaches observers of its alias.
     */
    final LiveData<Event<Void>> defaultEvent = defaultUnavailable;
    final LiveData<Event<Void>> serverErrorEvent = linkOutUnavailable;
    final LiveData<Event<Void>> appErrorEvent = modalUnavailable;
    final LiveData<Event<Void>> networkErrorEvent = modalWithLinkUnavailable;

    /**
     * primaryKey selects the URL for task and fulfillment successes, and linkOutKey selects it for
     * the default action.
     */
    private final String primaryKey;
    private final String linkOutKey;
    private final LiveData<Map<String, String>> configMap;
    private final LiveData<String> action;
    private final LiveData<String> linkText;
    private final LiveData<Resource<Void>> fulfillmentStatus;
    private final LiveData<ModalContent> modalSource;
    private final LiveData<Boolean> deepLinkEligible;

    /**
     * submit() puts a new Event here each time, so a trigger handled earlier never blocks the next
     * submit.
     */
    private final MutableLiveData<Event<Void>> fulfillmentTrigger = new MutableLiveData<>();
    private final MutableLiveData<Event<Void>> defaultTrigger = new MutableLiveData<>();
    private final MutableLiveData<Event<Void>> taskTrigger = new MutableLiveData<>();
    private final MutableLiveData<Event<Void>> linkOutTrigger = new MutableLiveData<>();
    private final MutableLiveData<Event<Void>> modalTrigger = new MutableLiveData<>();
    private final MutableLiveData<Event<Void>> modalWithLinkTrigger = new MutableLiveData<>();

    /**
     * Passes null for modalSource and deepLinkEligible. With those null, modal and modalout
     * submits emit nothing and fulfillment submits return early.
     */
    public SubmitViewModel(LiveData<String> action, LiveData<String> actionUrl, LiveData<Map<String, String>> configMap, String primaryKey, String linkOutKey, LiveData<Resource<Void>> fulfillmentStatus) {
        this(action, actionUrl, configMap, primaryKey, linkOutKey, fulfillmentStatus, null, null);
    }

    public SubmitViewModel(LiveData<String> action, LiveData<String> actionUrl, LiveData<Map<String, String>> configMap, String primaryKey, String linkOutKey, LiveData<Resource<Void>> fulfillmentStatus, LiveData<ModalContent> modalSource) {
        this(action, actionUrl, configMap, primaryKey, linkOutKey, fulfillmentStatus, modalSource, null);
    }

    public SubmitViewModel(LiveData<String> action, LiveData<String> actionUrl, LiveData<Map<String, String>> configMap, String primaryKey, String linkOutKey, LiveData<Resource<Void>> fulfillmentStatus, LiveData<ModalContent> modalSource, LiveData<Boolean> deepLinkEligible) {
        this.primaryKey = primaryKey;
        this.linkOutKey = linkOutKey;
        this.configMap = configMap;
        this.action = action;
        // The actionUrl stream is kept as linkText: it is the URL for link out and the link for
        // modalout.
        this.linkText = actionUrl;
        this.fulfillmentStatus = fulfillmentStatus;
        this.modalSource = modalSource;
        this.deepLinkEligible = deepLinkEligible;

        // Each mediator also watches its inputs so that a submit made before the config map or
        // link text arrives is served as soon as they do.
        taskUrl.addSource(taskTrigger, this::onTaskTriggered);
        taskUrl.addSource(action, this::onActionChangedForTask);
        taskUrl.addSource(configMap, this::onConfigMapChangedForTask);
        defaultUrl.addSource(defaultTrigger, this::onDefaultTriggered);
        defaultUrl.addSource(configMap, this::onConfigMapChangedForDefault);
        linkOutUrl.addSource(linkOutTrigger, this::onLinkOutTriggered);
        linkOutUrl.addSource(actionUrl, this::onLinkTextChangedForLinkOut);
        modalContent.addSource(modalTrigger, this::onModalTriggered);
        // The modal source is optional, and handleModal checks for null before reading it.
        if (modalSource != null) {
            modalContent.addSource(modalSource, this::onModalSourceChanged);
        }
        modalWithLinkContent.addSource(modalWithLinkTrigger, this::onModalWithLinkTriggered);
        if (modalSource != null) {
            modalWithLinkContent.addSource(modalSource, this::onModalSourceChangedForLink);
        }
        modalWithLinkContent.addSource(actionUrl, this::onLinkTextChangedForModal);
        deepLinkUrl.addSource(fulfillmentTrigger, this::onFulfillmentTriggered);
        deepLinkUrl.addSource(action, this::onActionChangedForFulfillment);
        deepLinkUrl.addSource(configMap, this::onConfigMapChangedForFulfillment);
    }

    /**
     * Each on method ignores its argument and reruns one handler. The handler reads current values
     * itself, so the order in which sources fire does not matter.
     */
    private void onConfigMapChangedForTask(Map map) {
        handleTask();
    }

    private void onDefaultTriggered(Event b) {
        handleDefaultAction();
    }

    private void onConfigMapChangedForDefault(Map map) {
        handleDefaultAction();
    }

    private void onLinkOutTriggered(Event b) {
        handleLinkOut();
    }

    private void onLinkTextChangedForLinkOut(String s) {
        handleLinkOut();
    }

    private void onModalTriggered(Event b) {
        handleModal();
    }

    private void onModalSourceChanged(ModalContent g) {
        handleModal();
    }

    private void onModalWithLinkTriggered(Event b) {
        handleModalWithLink();
    }

    private void onModalSourceChangedForLink(ModalContent g) {
        handleModalWithLink();
    }

    private void onLinkTextChangedForModal(String s) {
        handleModalWithLink();
    }

    private void onFulfillmentTriggered(Event b) {
        handleFulfillment();
    }

    private void onActionChangedForFulfillment(String s) {
        handleFulfillment();
    }

    private void onConfigMapChangedForFulfillment(Map map) {
        handleFulfillment();
    }

    private void onTaskTriggered(Event b) {
        handleTask();
    }

    private void onActionChangedForTask(String s) {
        handleTask();
    }

    /**
     * A null eligibility means still waiting, so loading stays true and the source stays attached.
     */
    private void handleDeepLinkEligibility(Boolean eligible) {
        if (eligible == null)
            return;
        loading.setValue(false);

        if (Boolean.TRUE.equals(eligible)) {
            final String deepLinkUrlValue = configMap.getValue().get(primaryKey);
            deepLinkUrl.setValue(new Event<>(deepLinkUrlValue));
        } else {
            // not enabled - set to the unavailable content
            deepLinkUnavailable.setValue(new Event<>(null));
        }

        // Detaching after the first answer stops later eligibility changes from emitting again;
        // the next fulfillment submit attaches it anew.
        deepLinkUrl.removeSource(deepLinkEligible);
    }

    private void handleFulfillmentStatus(Resource<Void> status) {
        if (status == null)
            return;
        loading.setValue(false);

        // Any status other than Resource.SUCCESS, including any non-null intermediate one, is
        // treated as failure and fires taskUnavailable.
        if (status.getStatus() == Resource.SUCCESS) {
            final String taskUrlValue = configMap.getValue().get(primaryKey);
            taskUrl.setValue(new Event<>(taskUrlValue));
        } else {
            // fulfillment task failed - set to the unavailable content
            taskUnavailable.setValue(new Event<>(null));
        }

        // The source is detached so that one submit yields one task outcome; handleTask reattaches
        // it on the next submit.
        taskUrl.removeSource(fulfillmentStatus);
    }

    /**
     * Unlike task and fulfillment, the default action reads linkOutKey. A missing or empty value
     * such as "" fires defaultUnavailable instead of defaultUrl.
     */
    private void handleDefaultAction() {
        Event<Void> defaultTriggerEvent = defaultTrigger.getValue();
        if (defaultTriggerEvent == null || defaultTriggerEvent.isHandled() || this.configMap == null || this.configMap.getValue() == null)
            return;
        final String urlValue = this.configMap.getValue().get(linkOutKey);
        if (urlValue != null && !urlValue.isEmpty()) {
            defaultUrl.setValue(new Event<>(urlValue));
        } else {
            defaultUnavailable.setValue(new Event<>(null));
        }
        // Marking the trigger handled keeps later config map updates, which rerun this method,
        // from emitting a second outcome.
        defaultTriggerEvent.markHandled();
    }

    private void handleFulfillment() {
        Event<Void> fulfillmentTriggerEvent = fulfillmentTrigger.getValue();
        if (fulfillmentTriggerEvent == null || fulfillmentTriggerEvent.isHandled() || this.configMap == null || this.configMap.getValue() == null || deepLinkEligible == null)
            return;
        loading.setValue(true);
        // MediatorLiveData.addSource throws if the same source is already attached with a
        // different observer, and each method reference is a new observer, so the old one must be
        // removed first.
        deepLinkUrl.removeSource(deepLinkEligible);
        // If deepLinkEligible already holds a value, the mediator delivers it as soon as it is
        // active, so the answer can arrive at once.
        deepLinkUrl.addSource(deepLinkEligible, this::handleDeepLinkEligibility);
        fulfillmentTriggerEvent.markHandled();
    }

    private void handleLinkOut() {
        Event<Void> linkOutTriggerEvent = linkOutTrigger.getValue();
        // A null link text means the link is not known yet, so the trigger stays pending. An empty
        // text is final and fires linkOutUnavailable.
        if (linkOutTriggerEvent == null || linkOutTriggerEvent.isHandled() || linkText == null || linkText.getValue() == null)
            return;
        if (!linkText.getValue().isEmpty()) {
            linkOutUrl.setValue(new Event<>(linkText.getValue()));
        } else {
            linkOutUnavailable.setValue(new Event<>(null));
        }
        linkOutTriggerEvent.markHandled();
    }

    private void handleModal() {
        Event<Void> modalTriggerEvent = modalTrigger.getValue();
        if (modalTriggerEvent == null || modalTriggerEvent.isHandled() || modalSource == null || modalSource.getValue() == null)
            return;

        ModalContent data = modalSource.getValue();
        String title = data.getTitle();
        String body = data.getBody();
        // Title and body are checked as given, with no HTML stripping; both must be non-empty for
        // modalContent to fire.
        if (!title.isEmpty() && !body.isEmpty()) {
            modalContent.setValue(new Event<>(new ModalContent(title, body)));
        } else {
            modalUnavailable.setValue(new Event<>(null));
        }
        modalTriggerEvent.markHandled();
    }

    private void handleModalWithLink() {
        Event<Void> modalWithLinkTriggerEvent = modalWithLinkTrigger.getValue();
        if (modalWithLinkTriggerEvent == null || modalWithLinkTriggerEvent.isHandled() || modalSource == null || modalSource.getValue() == null || linkText.getValue() == null)
            return;
        ModalContent data = modalSource.getValue();
        // HTML is stripped before the emptiness check, so a title made only of tags, such as
        // "<b></b>", counts as empty and fires modalWithLinkUnavailable.
        String title = Html.fromHtml(data.getTitle()).toString();
        String body = Html.fromHtml(data.getBody()).toString();
        String link = linkText.getValue();
        if (!title.isEmpty() && !body.isEmpty() && !link.isEmpty()) {
            modalWithLinkContent.setValue(new Event<>(new ModalContent(title, body, link)));
        } else {
            modalWithLinkUnavailable.setValue(new Event<>(null));
        }
        modalWithLinkTriggerEvent.markHandled();
    }

    private void handleTask() {
        Event<Void> taskTriggerEvent = taskTrigger.getValue();
        if (taskTriggerEvent == null || taskTriggerEvent.isHandled() || this.configMap == null || this.configMap.getValue() == null || fulfillmentStatus == null)
            return;
        loading.setValue(true);
        // Removed before it is added again for the same reason as in handleFulfillment: re-adding
        // with a new observer would throw.
        taskUrl.removeSource(fulfillmentStatus);
        taskUrl.addSource(fulfillmentStatus, this::handleFulfillmentStatus);
        taskTriggerEvent.markHandled();
    }

    public void submit() {
        // A missing action falls back to the default action instead of doing nothing.
        if (action.getValue() == null) {
            AppLogger.logWarning(SubmitViewModel.class.getSimpleName() + " [submit] - action is undefined - defaulting to call");
            defaultTrigger.setValue(new Event<>(null));
            return;
        }

        // Matching is case-insensitive, so "LinkOut" becomes "linkout" and sets linkOutTrigger.
        // Any unlisted name, including "call", goes to the default case.
        switch (action.getValue().toLowerCase()) {
            case "task":
                taskTrigger.setValue(new Event<>(null));
                break;
            case "linkout":
                linkOutTrigger.setValue(new Event<>(null));
                break;
            case "modal":
                modalTrigger.setValue(new Event<>(null));
                break;
            case "modalout":
                modalWithLinkTrigger.setValue(new Event<>(null));
                break;
            case "fulfillment":
                fulfillmentTrigger.setValue(new Event<>(null));
                break;
            default:
                defaultTrigger.setValue(new Event<>(null));
                break;
        }
    }

    /**
     * Dialog texts and listeners that the fragment sets and ConfigActionFragmentHelper reads when
     * an outcome arrives.
     */
    private String callTitle;
    private String callSubtitle;
    private String successTitle;
    private String successSection;
    private String successBodyTitle;
    private String successBodySection;
    private String taskTitle;
    private String taskMessage;
    private String fulfillmentNumber;
    private String fulfillmentReference;
    private String errorTitle;
    private String fallbackTitle;
    private String fallbackMessage;
    private String modalSubtitle;
    private View.OnClickListener navigationClickListener;
    private View.OnClickListener successClickListener;

    public void setCallTitle(String callTitle) {
        this.callTitle = callTitle;
    }

    public void setCallSubtitle(String callSubtitle) {
        this.callSubtitle = callSubtitle;
    }

    /**
     * Writes the same field as setCallSubtitle, so whichever of the two is called last wins.
     */
    public void setCallSection(String callSection) {
        this.callSubtitle = callSection;
    }

    public void setSuccessTitle(String successTitle) {
        this.successTitle = successTitle;
    }

    public void setSuccessSection(String successSection) {
        this.successSection = successSection;
    }

    public void setSuccessBodyTitle(String successBodyTitle) {
        this.successBodyTitle = successBodyTitle;
    }

    public void setSuccessBodySection(String successBodySection) {
        this.successBodySection = successBodySection;
    }

    public void setTaskTitle(String taskTitle) {
        this.taskTitle = taskTitle;
    }

    public void setTaskMessage(String taskMessage) {
        this.taskMessage = taskMessage;
    }

    public void setFulfillmentNumber(String fulfillmentNumber) {
        this.fulfillmentNumber = fulfillmentNumber;
    }

    public void setFulfillmentReference(String fulfillmentReference) {
        this.fulfillmentReference = fulfillmentReference;
    }

    /**
     * Despite its name, this sets errorTitle, which getErrorTitle, getTitledTitle and
     * getConfirmTitle read.
     */
    public void setTitle(String title) {
        this.errorTitle = title;
    }

    public String getErrorTitle() {
        return errorTitle;
    }

    public void setFallbackTitle(String fallbackTitle) {
        this.fallbackTitle = fallbackTitle;
    }

    public void setFallbackMessage(String fallbackMessage) {
        this.fallbackMessage = fallbackMessage;
    }

    public void setModalSubtitle(String modalSubtitle) {
        this.modalSubtitle = modalSubtitle;
    }

    public void setNavigationClickListener(View.OnClickListener navigationClickListener) {
        this.navigationClickListener = navigationClickListener;
    }

    public void setSuccessClickListener(View.OnClickListener successClickListener) {
        this.successClickListener = successClickListener;
    }

    /**
     * Falls back to modalTitle when no call title was set.
     */
    String getCallHeading() {
        return callTitle != null ? callTitle : modalTitle;
    }

    String getCallMessage() {
        return callSubtitle != null ? callSubtitle : modalSubtitle;
    }

    /** Heading of the task success dialog. */
    String getAlertMessage() {
        // Precedence is taskTitle, then successTitle, then successBodyTitle; the result is null
        // only when all three are unset.
        if (taskTitle != null) return taskTitle;
        return successTitle != null ? successTitle : successBodyTitle;
    }

    /** Message of the task success dialog; ${contactNumberBusinessDays1} is replaced by the number. */
    String getAlertButtonLabel() {
        // The same three-step fallback: taskMessage, then successSection, then successBodySection.
        if (taskMessage != null) return taskMessage;
        return successSection != null ? successSection : successBodySection;
    }

    Integer getAlertIcon() {
        return iconRes;
    }

    View.OnClickListener getActionListener() {
        // navigationClickListener wins when both listeners are set.
        return navigationClickListener != null ? navigationClickListener : successClickListener;
    }

    String getTwoButtonFirstLabel() {
        return fulfillmentNumber;
    }

    String getTwoButtonSecondLabel() {
        return fulfillmentReference;
    }

    String getTitledTitle() {
        return errorTitle;
    }

    String getTitledMessage() {
        return errorMessage;
    }

    /**
     * Returns the same field as getSecondaryClickListener.
     */
    View.OnClickListener getSharedListener() {
        return secondaryClickListener;
    }

    String getConfirmTitle() {
        // fallbackTitle wins, and errorTitle fills in when it is unset; getConfirmMessage pairs
        // fallbackMessage with errorMessage in the same way.
        return fallbackTitle != null ? fallbackTitle : errorTitle;
    }

    String getConfirmMessage() {
        return fallbackMessage != null ? fallbackMessage : errorMessage;
    }

    /**
     * Display properties that no outcome dialog reads.
     */
    private String secondaryText;
    private String primaryText;
    private View.OnClickListener primaryClickListener;
    private String errorMessage;
    private String modalBody;
    private String modalTitle;
    /**
     * This field is separate from the actionUrl stream given to the constructor, which is stored
     * as linkText. It is read and written only through its own accessors.
     */
    private String actionUrl;
    private Integer iconRes;
    private View.OnClickListener secondaryClickListener;

    public String getSecondaryText()
    {
        return this.secondaryText;
    }

    public String getPrimaryText()
    {
        return this.primaryText;
    }

    public View.OnClickListener getPrimaryClickListener()
    {
        return this.primaryClickListener;
    }

    public void setSecondaryText(String secondaryText) {
        this.secondaryText = secondaryText;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public void setPrimaryText(String primaryText) {
        this.primaryText = primaryText;
    }

    public String getModalBody() {
        return modalBody;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public String getModalTitle() {
        return modalTitle;
    }

    public void setModalBody(String contactUsModalMessage) {
        this.modalBody = contactUsModalMessage;
    }

    public String getActionUrl() {
        return actionUrl;
    }

    public void setModalTitle(String contactUsModalTitle) {
        this.modalTitle = contactUsModalTitle;
    }

    public Integer getIconRes() {
        return iconRes;
    }

    public void setActionUrl(String actionUrl) {
        this.actionUrl = actionUrl;
    }

    public View.OnClickListener getSecondaryClickListener() {
        return secondaryClickListener;
    }

    public void setSecondaryClickListener(View.OnClickListener secondaryClickListener) {
        this.secondaryClickListener = secondaryClickListener;
    }

    /**
     * Each of the remaining fields is written and read only through its own getter and setter, and
     * the submit flow never reads them.
     */
    private String subtitle;

    public String getSubtitle() {
        return this.subtitle;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    private String buttonLabel;

    public String getButtonLabel() {
        return this.buttonLabel;
    }

    public void setButtonLabel(String buttonLabel) {
        this.buttonLabel = buttonLabel;
    }

    private String linkLabel;

    public String getLinkLabel() {
        return this.linkLabel;
    }

    public void setLinkLabel(String linkLabel) {
        this.linkLabel = linkLabel;
    }

    private String helpText;

    public String getHelpText() {
        return this.helpText;
    }

    public void setHelpText(String helpText) {
        this.helpText = helpText;
    }
}
