// STAND-IN: the calculator script the stand-in server hands out as the institution config's
// CalculatorScript. CalculatorUtils wraps it in a function and calls the functions below by name.
function round2(x) { return Math.round(x * 100) / 100; }
function periodRate(i) { return i.CurrentInterestRatePercent / 100 / (i.PaymentsPerYearCount || 12); }
function level(b, r, n) { return r === 0 ? b / n : b * r / (1 - Math.pow(1 + r, -n)); }
function payment(i, b, r) {
  var p = i.PIPaymentAmount;
  var n = i.LoanRemainingMaturityTermMonthsCount || i.LoanScheduledRemainingMaturityTermMonthsCount || 360;
  return p > b * r ? p : level(b, r, n);
}
// Pays b down at rate r with payment p plus extra each period, after a one-time lump sum.
function amortize(b, r, p, extra, lump) {
  var n = 0, interest = 0, schedule = [];
  b -= lump || 0;
  while (b > 0.005 && n < 1200) {
    var it = b * r, pay = Math.min(p + (extra || 0), b + it), pr = pay - it;
    if (pr <= 0) break;
    b -= pr; interest += it; n++;
    schedule.push({ interest: round2(it), payment: round2(pay), principal: round2(pr) });
  }
  return { n: n, interest: interest, schedule: schedule };
}
// Scheduled payments from the next due date up to and including the target date.
function periodsUntil(next, target) {
  var k = (target.getFullYear() - next.getFullYear()) * 12 + target.getMonth() - next.getMonth()
      + (target.getDate() >= next.getDate() ? 1 : 0);
  return Math.max(k, 1);
}
// Extra amount per period that brings the balance down to target after k periods.
function extraFor(b, r, p, k, target) {
  var g = Math.pow(1 + r, k);
  var needed = r === 0 ? (b - target) / k : (b * g - target) * r / (g - 1);
  return Math.max(0, needed - p);
}
function lumpFor(b, r, p, k, target) {
  var g = Math.pow(1 + r, k);
  return Math.max(0, r === 0 ? b - target - p * k : b - (target + p * (g - 1) / r) / g);
}
function recastCalculator(i) {
  var r = periodRate(i), n = i.LoanScheduledRemainingMaturityTermMonthsCount;
  var newBalance = i.UPBAmount - i.PaydownAmount, newPayment = level(newBalance, r, n);
  var before = amortize(i.UPBAmount, r, i.PIPaymentAmount), after = amortize(newBalance, r, newPayment);
  return { NewPaymentAmount: round2(newPayment), PaymentReducedByAmount: round2(i.PIPaymentAmount - newPayment),
    TotalInterestSavedAmount: round2(Math.max(0, before.interest - after.interest)) };
}
function curtailmentCalculator(i) {
  var r = periodRate(i), p = payment(i, i.UPBAmount, r);
  var before = amortize(i.UPBAmount, r, p), after = amortize(i.UPBAmount, r, p, 0, i.PaydownAmount || 0);
  return { ReducedPaymentNumber: before.n - after.n,
    LifeOfLoanInterestSavedAmount: round2(before.interest - after.interest), NewSchedule: after.schedule };
}
function recurringCurtailmentCalculator(i) {
  var r = periodRate(i), p = payment(i, i.UPBAmount, r);
  var before = amortize(i.UPBAmount, r, p), after = amortize(i.UPBAmount, r, p, i.PaydownAmount || 0);
  var reduced = before.n - after.n;
  return { ReducedPaymentNumber: reduced, ReducedPaymentInYearsNumber: round2(reduced / (i.PaymentsPerYearCount || 12)),
    LifeOfLoanInterestSavedAmount: round2(before.interest - after.interest) };
}
function equityCalculator(i) { return round2(i.AVMValueAmount - i.UPBAmount); }
function calculatePMIDropOptionsForTargetDate(i) {
  var r = periodRate(i), k = periodsUntil(i.NextPaymentDueDate, i.RevisedPMIDropDate), target = 0.8 * i.PMIPropertyValue;
  return { CalculatedPMILumpSumAmount: round2(lumpFor(i.UPBAmount, r, i.PIPaymentAmount, k, target)),
    CalculatedPMIMonthlyAmount: round2(extraFor(i.UPBAmount, r, i.PIPaymentAmount, k, target)) };
}
function calculateLumpSumCurtailmentAndMonthlyCurtailmentForTargetDate(i) {
  var r = periodRate(i), k = periodsUntil(i.NextPaymentDueDate, i.TargetDate);
  return { ProjectedMonthlyPaymentRequiredAmount: round2(extraFor(i.UPBAmount, r, i.PIPaymentAmount, k, 0)),
    ProjectedLumpSumRequiredAmount: round2(lumpFor(i.UPBAmount, r, i.PIPaymentAmount, k, 0)) };
}
function calculateMthlyExtraForTargetLTVandDate(i) {
  var r = periodRate(i), k = periodsUntil(i.NextPaymentDueDate, i.TargetDate);
  var target = i.TargetLTV / 100 * i.OriginalPropertyValuationAmount;
  return { AdditionalMthlyAmount: round2(extraFor(i.UPBAmount, r, i.PIPaymentAmount, k, target)) };
}
