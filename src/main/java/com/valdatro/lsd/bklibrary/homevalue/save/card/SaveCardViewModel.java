/*
 * Supplies the save card's chart data, rebuilding the equity chart with baseline whenever the loan
 * details, calculator readiness or home equity loan changes.
 */
package com.valdatro.lsd.bklibrary.homevalue.save.card;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Transformations;

import com.valdatro.lsd.bklibrary.chart.data.TickAxis;
import com.valdatro.lsd.bklibrary.homevalue.HomeEquityChart;
import com.valdatro.lsd.bklibrary.livedata.helpers.CombineLiveData;
import com.valdatro.lsd.bklibrary.livedata.helpers.ResourceTransforms;
import com.valdatro.lsd.bklibrary.main.LoanViewModel;

public class SaveCardViewModel extends LoanViewModel {
  /**
   * Readiness only triggers a rebuild; only the first and third values reach the chart builder.
   * Unwrapping failures go to the error signal.
   */
  final LiveData<TickAxis> cardData = ResourceTransforms.unwrapWithErrorHandler(
      Transformations.switchMap(CombineLiveData.combine3(
          getLoanIdStore().getLoanDetails(),
          getCalculatorReady(),
          getLoanIdStore().getHomeEquityLoan()), triple ->
          HomeEquityChart.buildEquityChartWithBaseline(triple.getFirst(), triple.getThird())),
      getErrorSignal());
}
