package com.valdatro.lsd.bklibrary.market.schools;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;

import com.valdatro.lsd.bklibrary.main.LoanViewModel;
import com.valdatro.lsd.bklibrary.model.closed.loan.Loan;
import com.valdatro.lsd.bklibrary.model.closed.property.PropertyComposite;
import com.valdatro.lsd.bklibrary.model.closed.property.schools.School;

import java.util.List;

/**
 * Feeds the schools screen. The loan leads to a property composite, which yields the school list
 * and the position of the selected school.
 */
public class SchoolsFragmentViewModel extends LoanViewModel
{
    final MediatorLiveData<PropertyComposite> propertyComposite;
    public final LiveData<List<School>> schools;
    final LiveData<Integer> schoolIndex;
    private MutableLiveData<School> selectedSchool;
    private LiveData<PropertyComposite> propertyCompositeSource;

    public SchoolsFragmentViewModel()
    {
        selectedSchool = new MutableLiveData<>();
        propertyComposite = new MediatorLiveData<>();
        // Each loan change calls loadProperty, which adds the composite source for that loan.
        propertyComposite.addSource(getLoanIdStore().getLoan(), this::onLoanChanged);
        Transformations.map(propertyComposite, propertyComposite -> {
            if (propertyComposite != null
                    && propertyComposite.getPropertyDetails() != null
                    && propertyComposite.getPropertyDetails().getSchools() != null)
            {
                return propertyComposite.getPropertyDetails().getSchools();
            }
            return null;
        });
        // A null at any step of the chain gives a null list.
        schools = Transformations.map(propertyComposite, propertyComposite -> {
            if (propertyComposite != null
                    && propertyComposite.getPropertyDetails() != null
                    && propertyComposite.getPropertyDetails().getSchools() != null)
            {
                return propertyComposite.getPropertyDetails().getSchools().getSchools();
            }
            return null;
        });
        LiveData<Integer> schoolCount = Transformations.map(schools,
                schools -> schools == null ? 0 : schools.size());
        schoolIndex = Transformations.map(selectedSchool, this::indexOfSchool);
    }

    /**
     * Loads the property composite for the given loan and feeds it into propertyComposite
     * via setPropertyComposite(). Nothing is loaded if there is no loan.
     * @param loan - the current loan, may be null
     */
    private void loadProperty(Loan loan)
    {
        // With no loan, no source is added and propertyComposite keeps its last value.
        if (loan == null) return;
        LiveData<PropertyComposite> source =
                getLoanIdStore().getPropertyComposite(loan.getLoanId(), loan.getPropertyId());
        if (propertyCompositeSource != null)
        {
            propertyComposite.removeSource(propertyCompositeSource);
        }
        propertyCompositeSource = source;
        propertyComposite.addSource(source, this::setPropertyComposite);
    }

    /**
     * Called whenever the loan changes; loads the matching property
     * @param loan - the current loan, may be null
     */
    private void onLoanChanged(Loan loan)
    {
        loadProperty(loan);
    }

    /**
     * Returns the position of the school in the current list of schools
     * @param school      the selected school
     * @return the position, or null if there is no school or no list
     */
    private Integer indexOfSchool(School school)
    {
        // Reads the list's current value. indexOf uses School.equals and gives -1 when the school
        // is absent, which scrollToPosition ignores.
        if (school != null && schools.getValue() != null)
        {
            return schools.getValue().indexOf(school);
        }
        return null;
    }

    private void setPropertyComposite(PropertyComposite propertyComposite)
    {
        this.propertyComposite.setValue(propertyComposite);
    }

    /**
     * Called on marker clicks. A new selection recomputes schoolIndex.
     */
    void selectSchool(School school)
    {
        selectedSchool.setValue(school);
    }
}
