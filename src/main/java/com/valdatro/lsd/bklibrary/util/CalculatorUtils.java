package com.valdatro.lsd.bklibrary.util;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.Transformations;

import com.valdatro.lsd.bklibrary.BkLibrary;
import com.valdatro.lsd.bklibrary.StringResources;
import com.valdatro.lsd.bklibrary.model.closed.calculator.curtailment.AmortizationInfo;
import com.valdatro.lsd.bklibrary.model.closed.calculator.curtailment.AmortizationResult;
import com.valdatro.lsd.bklibrary.model.closed.calculator.curtailment.CurtailmentInfo;
import com.valdatro.lsd.bklibrary.model.closed.calculator.curtailment.CurtailmentResult;
import com.valdatro.lsd.bklibrary.model.closed.calculator.curtailment.RecurringCurtailmentResult;
import com.valdatro.lsd.bklibrary.model.closed.calculator.equity.EquityInfo;
import com.valdatro.lsd.bklibrary.model.closed.calculator.ltv.LtvInfo;
import com.valdatro.lsd.bklibrary.model.closed.calculator.ltv.LtvResult;
import com.valdatro.lsd.bklibrary.model.closed.calculator.pmi.PmiTargetDateDropInfo;
import com.valdatro.lsd.bklibrary.model.closed.calculator.pmi.PmiTargetDateDropResult;
import com.valdatro.lsd.bklibrary.model.closed.calculator.recast.RecastInfo;
import com.valdatro.lsd.bklibrary.model.closed.calculator.recast.RecastResults;
import com.valdatro.lsd.bklibrary.model.closed.calculator.save.PayDateInfo;
import com.valdatro.lsd.bklibrary.model.closed.calculator.save.PayDateResult;
import com.valdatro.lsd.bklibrary.model.open.config.InstitutionConfig;
import com.valdatro.lsd.bklibrary.repository.open.ApiErrorInfo;
import com.valdatro.lsd.bklibrary.repository.open.Resource;
import com.valdatro.lsd.bklibrary.livedata.helpers.ResourceTransforms;
import com.google.gson.Gson;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.mozilla.javascript.Context;
import org.mozilla.javascript.Scriptable;

/**
 * Process-wide singleton that runs the institution's calculator script in a Rhino JavaScript
 * engine. Every evaluation goes through one single-thread executor because a Rhino Context is
 * bound to the thread that entered it. Callers pair each acquire() with one release().
 */
public class CalculatorUtils {
    private static CalculatorUtils instance;
    private Context rhinoContext;
    private ExecutorService executor;
    private Scriptable scope;
    private int refCount;
    private String calculatorScript;
    // logging
    private static final String logTag = CalculatorUtils.class.getSimpleName() + " ";

    private CalculatorUtils() {
        // Singleton, private constructor.
    }

    private void initRhino(MutableLiveData<Boolean> rhinoReady) {
        // runs on the executor thread
        rhinoContext = Context.enter();
        // Level -1 makes Rhino interpret scripts instead of generating JVM bytecode at runtime,
        // which Android cannot load.
        rhinoContext.setOptimizationLevel(-1);
        AppLogger.logModuleDefault(logTag + "Rhino context created");

        scope = rhinoContext.initStandardObjects();
        AppLogger.logModuleDefault(logTag + "Rhino Scope Created");
        // postValue because this runs on the executor thread, not the main thread.
        rhinoReady.postValue(true);
    }

    /**
     * A null script means the config has not arrived yet, so scriptLoaded stays unset and
     * mergeReady keeps waiting. An empty script is stored but reports false, so the merged ready
     * value becomes false.
     */
    private void onScriptLoaded(MutableLiveData<Boolean> scriptLoaded, String script) {
        if (script == null) {
            // wait for non-null value
            return;
        }
        calculatorScript = script;
        // setValue is used because this runs as a MediatorLiveData source observer, on the main
        // thread.
        scriptLoaded.setValue(!script.isEmpty());
    }

    /**
     * The form is appended after the script inside a function wrapper, so a "return" in the form
     * is legal and its vars stay local. This must run on the executor thread that entered
     * rhinoContext. Evaluation and JSON parsing errors both become Resource.error.
     */
    private <T> void evaluateScript(String form, Type type, MutableLiveData<Resource<T>> result) {
        try {
            // Evaluate the calculator script and return the JSON-formatted result
            String jsScript = "(function() {" + calculatorScript + form + "})()";
            // The source name and line number only label Rhino error messages.
            Object jsResult = rhinoContext.evaluateString(scope, jsScript, "JavaScript", 1, null);
            String strResult = Context.toString(jsResult);

            // Convert the JSON-formatted result to a Java object
            result.postValue(Resource.success(new Gson().fromJson(strResult, type)));
        } catch (Exception e) {
            result.postValue(Resource.error(toApiError(e.getMessage())));
        }
    }

    /**
     * Each call returns a new LiveData. If the engine is not ready or the form is null, the error
     * is set synchronously with setValue, so this must be called on the main thread.
     */
    private <T> LiveData<Resource<T>> evaluateAsync(Type type, String calculatorForm) {
        MutableLiveData<Resource<T>> result = new MutableLiveData<>();
        if (!isReady() || calculatorForm == null) {
            // this shouldn't happen, caller should invoke acquire() and wait for isReady
            result.setValue(Resource.error(toApiError(null)));
            return result;
        }

        // evaluate the form asynchronously
        executor.execute(() -> evaluateScript(calculatorForm, type, result));
        return result;
    }

    /**
     * Waits until both sources have emitted at least once. The result is true only when both are
     * true.
     */
    private void mergeReady(MediatorLiveData<Boolean> ready, Boolean rhineReady, Boolean scriptLoaded) {
        if (rhineReady == null || scriptLoaded == null) {
            return;
        }
        ready.setValue(rhineReady && scriptLoaded);
    }

    // Util Functions Start
    private ApiErrorInfo toApiError(String message) {
        if (message == null) {
            message = BkLibrary.getContext().getString(StringResources.bklib_error_js_error);
        }

        return new ApiErrorInfo(message);
    }

    /**
     * Lazily created. The lock only guards creation of the single instance.
     */
    public static CalculatorUtils getInstance() {
        if (null == instance) {
            synchronized (CalculatorUtils.class) {
                if (null == instance) {
                    instance = new CalculatorUtils();
                }
            }
        }
        return instance;
    }
    // Util Functions End

    private LiveData<String> loadCalculatorScript() {
        LiveData<Resource<InstitutionConfig>> resourceConfig = BkLibrary.getInstance().getConfig();
        return Transformations.map(ResourceTransforms.unwrapWithDefault(resourceConfig, new InstitutionConfig()), config -> {
            if (config == null) {
                return null;
            }
            final String calculatorScript = config.getCalculatorScript();
            return calculatorScript == null ? "" : calculatorScript;
        });
    }

    /**
     * Runs synchronously on the caller's thread, which must be the executor thread. Exceptions
     * propagate to the caller so it decides how to report them.
     */
    private RecurringCurtailmentResult computeRecurringCurtailment(CurtailmentInfo info) throws Exception  {
        Gson gson = new Gson();
        String infoJson = gson.toJson(info);
        // The info is embedded as a JSON literal, which is valid JavaScript object syntax, so the
        // calculator receives an object. JSON.stringify on the result gives Gson a string to
        // parse.
        String jsScript = "(function() { " + calculatorScript + "return JSON.stringify(recurringCurtailmentCalculator(" + infoJson + "));})()";
        return gson.fromJson(Context.toString(rhinoContext.evaluateString(scope, jsScript, "JavaScript", 1, null)), RecurringCurtailmentResult.class);
    }

    /**
     * An empty script still counts as ready here, because only null is checked.
     */
    private boolean isReady() {
        return (rhinoContext != null && scope != null && calculatorScript != null);
    }

    private void runCurtailment(CurtailmentInfo info, MutableLiveData<Resource<CurtailmentResult>> result) {
        try {
            // Convert the CurtailmentInfo model to JSON and inject in to calculator form
            Gson gson = new Gson();
            String curtailmentInfoJson = gson.toJson(info);
            String jsScript = "(function() { " + calculatorScript + "return JSON.stringify(curtailmentCalculator(" + curtailmentInfoJson + "));})()";

            // Evaluate the calculator script and return the JSON-formatted curtailment result
            Object jsResult = rhinoContext.evaluateString(scope, jsScript, "JavaScript", 1, null);
            String strResult = Context.toString(jsResult);

            // Convert the JSON-formatted curtailment result to a Java object
            CurtailmentResult curtailmentResult = gson.fromJson(strResult, CurtailmentResult.class);
            result.postValue(Resource.success(curtailmentResult));
        } catch (Exception e) {
            AppLogger.logWarning("[CalculatorUtils] [curtailmentCalculator] error: " + e.getMessage());
            result.postValue(Resource.error(toApiError(e.getMessage())));
        }
    }

    private void runEquity(EquityInfo info, MutableLiveData<Resource<Double>> result) {
        try {
            String equityInfoJson = new Gson().toJson(info);
            // The equity calculator returns a bare number, not a JSON string. Any result that is
            // not a Double, including undefined, becomes the generic error.
            String jsScript = "(function() { " + calculatorScript + "return equityCalculator(" + equityInfoJson + ");})()";
            Object jsResult = rhinoContext.evaluateString(scope, jsScript, "JavaScript", 1, null);
            if (jsResult instanceof Double) {
                result.postValue(Resource.success((Double)jsResult));
            } else {
                result.postValue(Resource.error(toApiError(null)));
            }
        } catch (Exception e) {
            AppLogger.logWarning("[CalculatorUtils] [equityCalculator] error: " + e.getMessage());
            result.postValue(Resource.error(toApiError(e.getMessage())));
        }
    }

    private void runPmiDrop(PmiTargetDateDropInfo info, MutableLiveData<Resource<PmiTargetDateDropResult>> result) {
        try {
            Gson gson = new Gson();
            String infoJson = gson.toJson(info);
            // The unary plus turns each serialized value into a number, so new Date treats it as
            // epoch milliseconds rather than parsing a string.
            String jsScript = "(function() { " + calculatorScript + "var dropInfo = " + infoJson + ";"
                + "dropInfo.RevisedPMIDropDate = new Date(+dropInfo.RevisedPMIDropDate); dropInfo.NextPaymentDueDate = new Date(+dropInfo.NextPaymentDueDate); "
                + "return JSON.stringify(calculatePMIDropOptionsForTargetDate(dropInfo));})()";
            Object jsResult = rhinoContext.evaluateString(scope, jsScript, "JavaScript", 1, null);
            String strResult = Context.toString(jsResult);
            PmiTargetDateDropResult pmiResult = gson.fromJson(strResult, PmiTargetDateDropResult.class);
            result.postValue(Resource.success(pmiResult));
        } catch (Exception e) {
            AppLogger.logWarning("[CalculatorUtils] [getPMIDropOptionsForTargetDate] error: " + e.getMessage());
            result.postValue(Resource.error(toApiError(e.getMessage())));
        }
    }

    private void runRecast(RecastInfo info, MutableLiveData<Resource<RecastResults>> result) {
        try {
            // Convert the RecastInfo model to JSON and inject in to calculator form
            Gson gson = new Gson();
            String recastInfoJson = gson.toJson(info);
            String jsScript = "(function() { " + calculatorScript + "return JSON.stringify(recastCalculator( " + recastInfoJson + "));})()";

            // Evaluate the calculator script and return the JSON-formatted recast result
            Object jsResult = rhinoContext.evaluateString(scope, jsScript, "JavaScript", 1, null);
            String strResult = Context.toString(jsResult);

            // Convert the JSON-formatted recast result to a Java object
            RecastResults recastResults = gson.fromJson(strResult, RecastResults.class);
            result.postValue(Resource.success(recastResults));
        } catch (Exception e) {
            AppLogger.logWarning("[CalculatorUtils] [recastCalculator] error: " + e.getMessage());
            result.postValue(Resource.error(toApiError(e.getMessage())));
        }
    }

    private void runRecurringCurtailment(CurtailmentInfo info, MutableLiveData<Resource<RecurringCurtailmentResult>> result) {
        try {
            result.postValue(Resource.success(computeRecurringCurtailment(info)));
        } catch (Exception e) {
            AppLogger.logWarning("[CalculatorUtils] [recurringCurtailmentCalculator] error: " + e.getMessage());
            result.postValue(Resource.error(toApiError(e.getMessage())));
        }
    }

    /**
     * All or nothing: one failing item discards the results already computed and posts a single
     * error. An empty list posts an empty success.
     */
    private void runRecurringCurtailmentList(List<CurtailmentInfo> infoList, MutableLiveData<Resource<List<RecurringCurtailmentResult>>> result) {
        try {
            List<RecurringCurtailmentResult> usResults = new ArrayList<>();
            for (CurtailmentInfo info : infoList) {
                usResults.add(computeRecurringCurtailment(info));
            }
            result.postValue(Resource.success(usResults));
        } catch (Exception e) {
            AppLogger.logWarning("[CalculatorUtils] [recurringCurtailmentListCalculator] error: " + e.getMessage());
            result.postValue(Resource.error(toApiError(e.getMessage())));
        }
    }

    /**
     * newValue is ignored. Reading both sources lets whichever one emits second complete the
     * merge.
     */
    private void onReadyChanged(MediatorLiveData<Boolean> ready, MutableLiveData<Boolean> rhineReady, MutableLiveData<Boolean> scriptLoaded, Boolean newValue) {
        Boolean rhineReadyVal = rhineReady.getValue();
        Boolean scriptReadyVal = scriptLoaded.getValue();
        mergeReady(ready, rhineReadyVal, scriptReadyVal);
    }

    /**
     * Same contract as the other calculators: the error is set synchronously when not ready,
     * otherwise the result is posted later from the executor.
     */
    public LiveData<Resource<RecastResults>> recast(RecastInfo recastInfo) {
        MutableLiveData<Resource<RecastResults>> resultObservable = new MutableLiveData<>();
        if (!isReady() || recastInfo == null) {
            // this shouldn't happen, caller should invoke acquire() and wait for isReady
            AppLogger.logWarning("[CalculatorUtils] [recastCalculator] error: isValidJsCalculator false or recastInfo null");
            resultObservable.setValue(Resource.error(toApiError(null)));
            return resultObservable;
        }

        // evaluate the form asynchronously
        executor.execute(() -> runRecast(recastInfo, resultObservable));
        return resultObservable;
    }

    public LiveData<Resource<RecurringCurtailmentResult>> recurringCurtailment(CurtailmentInfo info) {
        MutableLiveData<Resource<RecurringCurtailmentResult>> resultObservable = new MutableLiveData<>();
        if (!isReady() || info == null) {
            resultObservable.setValue(Resource.error(toApiError(null)));
            return resultObservable;
        }
        executor.execute(() -> runRecurringCurtailment(info, resultObservable));
        return resultObservable;
    }

    public LiveData<Resource<List<RecurringCurtailmentResult>>> recurringCurtailmentList(List<CurtailmentInfo> infoList) {
        MutableLiveData<Resource<List<RecurringCurtailmentResult>>> resultObservable = new MutableLiveData<>();
        if (!isReady() || infoList == null) {
            resultObservable.setValue(Resource.error(toApiError(null)));
            return resultObservable;
        }
        executor.execute(() -> runRecurringCurtailmentList(infoList, resultObservable));
        return resultObservable;
    }

    /**
     * Each call increments refCount and must be matched by exactly one release(). It uses setValue
     * and addSource, so it must be called on the main thread. Every caller gets its own ready
     * LiveData.
     */
    public LiveData<Boolean> acquire() {
        // returns isReady observable.
        // caller should only attempt to use these methods if isReady is true
        // if observable value is never true, an error occurred initializing the engine.
        MutableLiveData<Boolean> rhinoReady = new MutableLiveData<>();
        MutableLiveData<Boolean> scriptReady = new MutableLiveData<>();
        MediatorLiveData<Boolean> ready = new MediatorLiveData<>();
        Observer<Boolean> readyChanged = newValue -> onReadyChanged(ready, rhinoReady, scriptReady, newValue);
        ready.addSource(rhinoReady, readyChanged);
        ready.addSource(scriptReady, readyChanged);
        refCount++;

        if (executor == null) {
            // since the state is static and application scoped, acquire and release
            // calls have to be kept in sync.
            synchronized (CalculatorUtils.class) {
                if (executor == null) {
                    // The executor lives as long as the engine. initRhino runs on it so
                    // Context.enter binds to that thread, and all later evaluations must use the
                    // same executor.
                    executor = Executors.newSingleThreadExecutor();
                    executor.execute(() -> initRhino(rhinoReady));
                }
            }
        } else {
            // The engine already exists or is being created, so ready is reported from the
            // executor, after any pending init, without re-initializing.
            executor.execute(() -> rhinoReady.postValue(true));
        }

        if (calculatorScript == null) {
            LiveData<String> scriptObservable = loadCalculatorScript();
            // As a MediatorLiveData source, the config is only observed while the returned
            // LiveData has an active observer.
            ready.addSource(scriptObservable, (script) -> onScriptLoaded(scriptReady, script));
        } else {
            // The script is cached from an earlier acquire and survives release(), so the config
            // is not reloaded.
            scriptReady.setValue(true);
        }

        return ready;
    }

    /**
     * Context.exit is queued before shutdown(). shutdown() still runs queued tasks, so pending
     * evaluations finish first and exit runs last.
     */
    public void release() {
        // when refcount drops to zero, deallocate any resources used by the calculator engine
        // no outstanding observers should be pending
        if (--refCount == 0 && rhinoContext != null) {
            synchronized (CalculatorUtils.class) {
                // another thread acquired context, don't exit it
                if (refCount == 0 && rhinoContext != null) {
                    // exit the context on the thread that entered it
                    executor.execute(Context::exit);
                }

                // Clearing the context makes isReady() false, so new requests fail immediately.
                // The next acquire() then builds a new executor and context.
                rhinoContext = null;
                executor.shutdown();
                executor = null;
            }
        }
    }

    /**
     * Calculates a new amortization schedule based on the calculator script
     *
     * @param info      {@link AmortizationInfo} required inputs for the amortization calculator
     * @return {@link LiveData} Observable emitting {@link Resource} {@link AmortizationResult} of amortization schedule or error {@link ApiErrorInfo}
     */
    public LiveData<Resource<AmortizationResult>> amortization(AmortizationInfo info) {
        String amortizationInfoJson = new Gson().toJson(info);
        String jsForm = "var amortizationInfo = " + amortizationInfoJson + ";" +
                "return JSON.stringify(curtailmentCalculator(amortizationInfo));";

        return evaluateAsync(AmortizationResult.class, jsForm);
    }

    /**
     * Calculates a new curtailment schedule based on the calculator script
     *
     * @param info      {@link CurtailmentInfo} required inputs for the curtailment calculator
     * @return {@link LiveData} Observable emitting {@link Resource} {@link CurtailmentResult} of curtailment schedule or error {@link ApiErrorInfo}
     */
    public LiveData<Resource<CurtailmentResult>> curtailment(CurtailmentInfo info) {
        MutableLiveData<Resource<CurtailmentResult>> resultObservable = new MutableLiveData<>();
        if (!isReady() || info == null) {
            resultObservable.setValue(Resource.error(toApiError(null)));
            return resultObservable;
        }
        executor.execute(() -> runCurtailment(info, resultObservable));
        return resultObservable;
    }

    /**
     * Calculates a new equity based on the calculator script
     *
     * @param info      {@link EquityInfo} required inputs for the equity calculator
     * @return {@link LiveData} Observable emitting {@link Resource} double equity or error {@link ApiErrorInfo}
     */
    public LiveData<Resource<Double>> equity(EquityInfo info) {
        MutableLiveData<Resource<Double>> resultObservable = new MutableLiveData<>();
        if (!isReady() || info == null) {
            resultObservable.setValue(Resource.error(toApiError(null)));
            return resultObservable;
        }
        executor.execute(() -> runEquity(info, resultObservable));
        return resultObservable;
    }

    /**
     * Calculates a new pay date (target date) based on the calculator script
     *
     * @param info      {@link PayDateInfo} required inputs for the pay date calculator
     * @return {@link LiveData} Observable emitting {@link Resource} {@link PayDateResult} of pay date schedule or error {@link ApiErrorInfo}
     */
    public LiveData<Resource<PayDateResult>> payDate(PayDateInfo info) {
        String payDateInfoJson = new Gson().toJson(info);
        // Unary plus converts the serialized values to numbers so new Date reads them as epoch
        // milliseconds.
        String jsForm = "var payDateInfo = " + payDateInfoJson + ";" +
                "payDateInfo.TargetDate = new Date(+payDateInfo.TargetDate);" +
                "payDateInfo.NextPaymentDueDate = new Date(+payDateInfo.NextPaymentDueDate);" +
                "return JSON.stringify(calculateLumpSumCurtailmentAndMonthlyCurtailmentForTargetDate(payDateInfo));";

        return evaluateAsync(PayDateResult.class, jsForm);
    }

    /**
     * Calculates a new ltv (target LTV) based on the calculator script
     *
     * @param info      {@link LtvInfo} required inputs for the ltv calculator
     * @return {@link LiveData} Observable emitting {@link Resource} {@link LtvResult} of ltv schedule or error {@link ApiErrorInfo}
     */
    public LiveData<Resource<LtvResult>> ltv(LtvInfo info) {
        String ltvInfoJson = new Gson().toJson(info);
        // The same numeric-to-Date conversion as payDate, applied before the calculator runs.
        String jsForm = "var ltvInfo = " + ltvInfoJson + ";" +
                "ltvInfo.TargetDate = new Date(+ltvInfo.TargetDate);" +
                "ltvInfo.NextPaymentDueDate = new Date(+ltvInfo.NextPaymentDueDate);" +
                "return JSON.stringify(calculateMthlyExtraForTargetLTVandDate(ltvInfo));";

        return evaluateAsync(LtvResult.class, jsForm);
    }

    /**
     * Calculates a new remove PMI drop (target date) based on the calculator script
     *
     * @param info      {@link PmiTargetDateDropInfo} required inputs for the remove PMI drop calculator
     * @return {@link LiveData} Observable emitting {@link Resource} {@link PmiTargetDateDropResult} of remove PMI drop schedule or error {@link ApiErrorInfo}
     */
    public LiveData<Resource<PmiTargetDateDropResult>> pmiTargetDateDrop(PmiTargetDateDropInfo info) {
        MutableLiveData<Resource<PmiTargetDateDropResult>> resultObservable = new MutableLiveData<>();
        if (!isReady() || info == null) {
            resultObservable.setValue(Resource.error(toApiError(null)));
            return resultObservable;
        }
        executor.execute(() -> runPmiDrop(info, resultObservable));
        return resultObservable;
    }
}
