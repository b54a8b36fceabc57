/*
 * Exposes five strings for the disaster progress screen. A title and a first assistance section
 * come from the disaster feature, and a button dialog title and section come from the
 * getDisasterRbtn feature under its FeatureId.DISASMRBTN + "_MODAL" entry. A contact number comes
 * from the loan's contact numbers. The constructor builds a DisasterFeatureViewModel from the loan
 * id store's loan details, passing true as its second argument, and maps each source LiveData into
 * a String that is recomputed whenever that source emits.
 */
package com.valdatro.lsd.bklibrary.loan.disaster;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Transformations;

import com.valdatro.lsd.bklibrary.dashboard.cards.DisasterFeatureViewModel;
import com.valdatro.lsd.bklibrary.main.LoanViewModel;
import com.valdatro.lsd.bklibrary.model.open.config.FeatureId;

public class DisasterProgressViewModel extends LoanViewModel
{
    private LiveData<String> lmTitle;
    private LiveData<String> asstSection1;
    private LiveData<String> contactNumber;
    private LiveData<String> disasterBtnTitle;
    private LiveData<String> disasterBtnSection;
    public DisasterProgressViewModel()
    {
        DisasterFeatureViewModel disasterFeatureViewModel = new DisasterFeatureViewModel(getLoanIdStore().getLoanDetails(), true);

        //Send transformed value to observers
        lmTitle = Transformations.map(disasterFeatureViewModel.getDisasterFeature(), feature -> {
            // The title and section taken from the disaster feature fall back to "" when no
            // feature is present.
            if (feature == null) {
                return "";
            } else {
                return feature.getContent("DISASTER_LM_MODAL", "TITLE" );
            }
        });

        asstSection1 = Transformations.map(disasterFeatureViewModel.getDisasterFeature(), feature -> {
            if (feature == null)
            {
                return "";
            }
            else
            {
                return feature.getContent("DISASTER_ASST_SEC_1", "SECTION");
            }
        });

        // A null set of contact numbers gives "N/A"; otherwise the "contactNumberBusinessDays1"
        // entry is returned as is.
        contactNumber = Transformations.map(getContactNumbers(), contactNumbers -> {
            if (contactNumbers == null)
            {
                return "N/A";
            }
            else
            {
                return contactNumbers.get("contactNumberBusinessDays1");
            }
        });

        // Unlike the disaster feature text above, a missing button feature yields "N/A" rather
        // than "", so observers receive a visible placeholder.
        disasterBtnTitle = Transformations.map(disasterFeatureViewModel.getDisasterRbtn(), feature -> {
            if (feature == null)
            {
                return "N/A";
            }
            else
            {
                return feature.getContent(FeatureId.DISASMRBTN + "_MODAL", "TITLE");
            }
        });

        disasterBtnSection = Transformations.map(disasterFeatureViewModel.getDisasterRbtn(), feature -> {
            if (feature == null)
            {
                return "N/A";
            }
            else
            {
                return feature.getContent(FeatureId.DISASMRBTN + "_MODAL", "SECTION");
            }
        });

    }   // end DisasterProgressViewModel{}

    public LiveData<String> getLmTitle(){
        return lmTitle;
    }
    public LiveData<String> getAsstSection1(){
        return asstSection1;
    }
    public LiveData<String> getContactNumber(){return contactNumber;}
    public LiveData<String> getDisasterBtnTitle(){return disasterBtnTitle;}
    public LiveData<String> getDisasterBtnSection(){return disasterBtnSection;}

}
