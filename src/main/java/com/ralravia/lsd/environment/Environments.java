/*
 * Supplies the fixed list of selectable environments and applies a choice: getEnvironments builds
 * five FormData entries from scratch on every call, applyEnvironment hands an entry to App to set
 * and start a session, and getDefaultEnvironment takes the last entry of a fresh list. The
 * FormData builder's general-purpose fields are reused to carry each environment's settings.
 */
package com.ralravia.lsd.environment;

import com.valdatro.lsd.bklibrary.main.FormData;
import com.ralravia.lsd.main.App;

import java.util.ArrayList;
import java.util.List;

/**
 * Predefined environments.
 */
public final class Environments {

    /**
     * Entries come in a fixed order, PLS CoDev, Demo Lender CoDev, Demo Lender UAT, Demo Lender
     * DevGA and Demo Lender Production; the picker shows them in this order and
     * getDefaultEnvironment depends on Production being last.
     */
    static List<FormData> getEnvironments() {
        List<FormData> formDataList = new ArrayList<>();

        FormData.FormDataBuilder coDev = new FormData.FormDataBuilder();
        coDev.setApplicantName("PLS CoDev");
        coDev.setCoApplicantName("");
        coDev.setEmail("");
        // Street and city each hold a base URL, state holds an identifier, and applicantName is
        // the label shown on the picker button.
        coDev.setStreet("https://api-co-dev.dev.sandbox.example/lsd/");
        coDev.setCity("https://api-co-dev.dev.sandbox.example/sd/");
        coDev.setState("CLIENT_ID_PLACEHOLDER_CODEV");
        // Only this entry sets zipCode.
        coDev.setZipCode("103");
        coDev.setPhone("5");
        coDev.setDateOfBirth("6");
        coDev.setConsentGiven(true);
        formDataList.add(coDev.build());

        FormData.FormDataBuilder sit = new FormData.FormDataBuilder();
        sit.setApplicantName("Demo Lender CoDev");
        sit.setCoApplicantName("");
        sit.setEmail("");
        sit.setStreet("https://api-co-dev.dev.sandbox.example/lsd/");
        sit.setCity("https://api-co-dev.dev.sandbox.example/sd/");
        sit.setState("CLIENT_ID_PLACEHOLDER_SIT");
        sit.setPhone("5");
        sit.setDateOfBirth("6");
        sit.setConsentGiven(true);
        formDataList.add(sit.build());

        FormData.FormDataBuilder uat = new FormData.FormDataBuilder();
        uat.setApplicantName("Demo Lender UAT");
        uat.setCoApplicantName("");
        uat.setEmail("");
        uat.setStreet("https://api.uat.sandbox.example/lsd/");
        uat.setCity("https://api.uat.sandbox.example/sd/");
        uat.setState("CLIENT_ID_PLACEHOLDER_UAT");
        uat.setPhone("5");
        uat.setDateOfBirth("6");
        uat.setConsentGiven(true);
        formDataList.add(uat.build());

        FormData.FormDataBuilder devGa = new FormData.FormDataBuilder();
        devGa.setApplicantName("Demo Lender DevGA");
        devGa.setCoApplicantName("");
        devGa.setEmail("");
        devGa.setStreet("https://api.dev.sandbox.example/lsd/");
        devGa.setCity("https://api.dev.sandbox.example/sd/");
        devGa.setState("CLIENT_ID_PLACEHOLDER_DEVGA");
        devGa.setPhone("5");
        devGa.setDateOfBirth("6");
        devGa.setConsentGiven(true);
        formDataList.add(devGa.build());

        FormData.FormDataBuilder production = new FormData.FormDataBuilder();
        production.setApplicantName("Demo Lender Production");
        production.setCoApplicantName("");
        production.setEmail("");
        production.setStreet("https://api.portal.example/lsd/");
        production.setCity("https://api.portal.example/sd/");
        production.setState("CLIENT_ID_PLACEHOLDER_DEVGA");
        production.setPhone("5");
        production.setDateOfBirth("6");
        production.setConsentGiven(true);

        // Only the production entry fills notes, referralCode, source, campaign and channel;
        // campaign and channel hold the same two base URLs as the UAT entry's street and city.
        production.setNotes("##test@@");
        production.setReferralCode("");
        production.setSource("");
        production.setCampaign("https://api.uat.sandbox.example/lsd/");
        production.setChannel("https://api.uat.sandbox.example/sd/");
        formDataList.add(production.build());

        return formDataList;
    }

    public static void applyEnvironment(FormData data) {
        // setSession runs before startSession, both with the same entry.
        App.setSession(data);
        App.startSession(data);
    }

    /**
     * The environment a start uses when none was chosen: with the picker off, production, the
     * last entry.
     */
    public static FormData getDefaultEnvironment() {
        List<FormData> environments = getEnvironments();
        // The list is never empty, so size() - 1 is index 4, the production entry.
        return environments.get(environments.size() - 1);
    }

    public static boolean isMockEnabled() {
        // Always returns false.
        return false;
    }
}
