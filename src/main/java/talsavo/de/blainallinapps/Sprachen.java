/*
 * Holds the user-facing texts of a pump and elevator calculator screen as string fields, and fills
 * them for one language on request. A caller creates an instance, calls gjuha with a language
 * code, and then reads the fields directly. The code "de" fills German texts, and any other value
 * falls to the English branch. Both branches assign the same set of fields, so calling gjuha again
 * switches every text at once. Many values carry HTML tags such as <br> and <strong>, so they are
 * meant to be placed into HTML output, not shown as plain text.
 */
package talsavo.de.blainallinapps;

/**
 * Each instance keeps its own copy of the texts. With no constructor, every field stays null until
 * gjuha has run, so reading a field before that call yields null instead of a text.
 */
public class Sprachen {
    /**
     * Package-private, like every other field here, so classes in the same package read the values
     * directly without getters. The value holds a "<br />" tag, which splits the prompt over two
     * lines when rendered as HTML.
     */
    String ifnot_var;
    /**
     * One declaration covers most fields, all of type String and all left null until gjuha assigns
     * them. A new text needs a field here plus an assignment in both branches of gjuha; otherwise
     * it stays null in the language that lacks it.
     */
    String decelerationramp_var, maxfrequencytxt_var, enddeceleration_var, startdeceleration_var, tregoFshehPumpData_var, at40barPumpe_var,
    Titulli_var, speedWarninigText_var,oilValueOther_var, table1_oilMotor_var,table2_powerUnit_var,table3_inverterValues_var,bar_1_factorText_var, bar_80_factorText_var,
    passwordText_var,oilSelectionText_var,oilTypeText_var,tempAtText_var,otherText_var,wrongTempText_var,motorSelecText_var,
    poles_2_50_var,poles_2_60_var,poles_4_50_var,poles_4_60_var, elevatorDataText_var, cylDiamText_var, flowRatText_var,
    noOfCylText_var, pumpFixingText_var, suspenRatioText_var, nominalSpeedText_var, intermediateSpeedText_var,
    inspecSpeedText_var, levelingSpeedText_var, payLoadText_var, emptyCarText_var, loadedCarText_var, dynamicPressText_var,
    pumpPerformText_var, showHideParametersText_var,  showOrHideAllTable_var, parameterText_var,inputText_var,explanationText_var,
    pumpFlowAt100Text_var,pumpFlowAt25Text_var,rpmText_var,pumpFlowAtEmpty_var,pumpFlowAt1bar_var,oilTempat_var,
    requiredFlowNominalText_var, requiredFlowIntermediateText_var, requiredFlowInspectionText_var,
    requiredFlowLevelingText_var,capturedToqueLoadText_var,referenceTempText_var, nominalSpeedTorqueText_var,
    levelingSpeedTorqueText_var, secondFullSpeedText_var,inspecSpeedTorqText_var,speedFreqForInverText_var,
    prameterNameText_var,emptyCarInverterValueText_var,nominalSpeedHzText_var,intermediateSpeedHZ_var,
    inspecSpeedHzText_var,levelingSpeedHzText_var,LeakageHzText_var,loadetCarInverterValueText_var,loadedNominalSpeedHz_var,
    loadedLevelingSpeedHz_var,loadedLeakageHz_var,gainEnde_var,loadedTempGain_var,loadedTorqueGain_var,
    loadedGain3_var,doYouWantToChangePump_var,yesText_var,cancelText_var,pleasEnterYourPercenOverload_var,
    switchDistanc_var,decelerationParameter_var, customer_var;

    /**
     * Picks the text set with a switch on the language string. Java compares the value with
     * equals, so the match is case-sensitive and "DE" or "de-DE" get English. A null argument
     * makes the switch throw a NullPointerException before any field is set.
     */
    public void gjuha (String lang){
        //initializing the variables
        switch (lang){
            // Only the exact two-letter string "de" selects German; every other input, including
            // an empty string, uses the default branch below.
            case "de":
                // The trailing space after the colon keeps any text appended directly to this
                // label apart from it.
                customer_var = "Kunde: ";
                ifnot_var = "WENN NICHT, wählen Sie bitte <br />Ihre Pumpe";
                decelerationramp_var = "Bremsrampe C1-02";
                maxfrequencytxt_var ="Max. Frequenz";
                enddeceleration_var = "End Abbremskurve";
                startdeceleration_var = "Start Abbremskurve";
                tregoFshehPumpData_var = "Anzeigen oder Ausblenden Leistungsdaten der Pumpe";
                at40barPumpe_var = "Pumpenleistung:";
                // Window or page heading; it differs from the English value only in the last word.
                Titulli_var = "Acme Valves EV4 Rechner";
                // The escaped quotes put literal double quotes around the table name inside the
                // message.
                oilValueOther_var = "Bitte geben Sie Temperaturwerte ein in der \"Tabelle 1\".";
                // Only the wording is kept here; the comparison against 60 Hz that triggers this
                // warning lives with whatever code shows it.
                speedWarninigText_var = "Ihre Nomminal Geschwindigkeit ist höher als 60 Hz! Wählen Sie eine andere Pumpe!";
                // The <br> puts the table number and its subject on separate lines; the English
                // version below uses the same split.
                table1_oilMotor_var = "Tabelle 1 <br>Öl & Motor";
                table2_powerUnit_var = "Tabelle 2 <br> Antriebseinheit";
                table3_inverterValues_var ="Tabelle 3<br>Inverter-Werte";
                bar_1_factorText_var = "1 bar Faktor:";
                bar_80_factorText_var = "80 bar Faktor:";
                passwordText_var = "Passwort:";
                oilSelectionText_var = "Ölauswahl";
                oilTypeText_var = "Ölsorte";
                tempAtText_var = "Temperatur bei";
                otherText_var = "Andere";
                wrongTempText_var = "Falsche Temperatur Eingabe!";
                motorSelecText_var = "Motorauswahl";
                poles_2_50_var = "2-polig 50 Hz";
                poles_2_60_var = "2-polig 60 Hz";
                poles_4_50_var = "4-polig 50 Hz";
                poles_4_60_var = "4-polig 60 Hz";
                elevatorDataText_var = "Aufzugs Daten";
                cylDiamText_var = "Zylinderdurchmesser";
                flowRatText_var = "Ist Ihr Pumpenleistung";
                noOfCylText_var = "Anzahl der Zylinder";
                pumpFixingText_var = "Pumpe Fixieren";
                suspenRatioText_var = "Übersetzung";
                nominalSpeedText_var = "Nenngeschwindigkeit";
                intermediateSpeedText_var = "Zwischengeschwindigkeit";
                inspecSpeedText_var = "Prüfgeschwindigkeit";
                levelingSpeedText_var = "Nivellierungs geschwindigkeit";
                payLoadText_var = "Nutzlast";
                emptyCarText_var = "Leerer Fahrkorb, Druck";
                loadedCarText_var = "Beladener Fahrkorb, Druck";
                dynamicPressText_var = "Dynamischer Druckanstieg";
                pumpPerformText_var = "Leistungsdaten der Pumpe";
                showHideParametersText_var = "Anzeigen oder Ausblenden alle Parameter";
                showOrHideAllTable_var = "Anzeigen oder Ausblenden alle Tabellen";
                parameterText_var = "Parameter";
                inputText_var = "Eingabe";
                explanationText_var = "Erklärung";
                pumpFlowAt100Text_var = "Fördermenge bei 100 cSt Viskosität und beladene Fahrkorb";
                pumpFlowAt25Text_var = "Fördermenge bei 25 cSt Viskosität und beladene Fahrkorb";
                rpmText_var = "Drehzahl welche vom Pumpen-Datenblatt entnommen wurde";
                pumpFlowAtEmpty_var  = "Fördermenge bei leerem Fahrkorb und 100cSt Viskosität";
                pumpFlowAt1bar_var = "Fördermenge bei 1 bar Druck und 100 cSt Viskosität";
                oilTempat_var = "Öltemperatur bei";
                requiredFlowNominalText_var = "Erforderliche Durchflussrate für Nenndrehzahl";
                requiredFlowIntermediateText_var = "Erforderliche Durchflussrate für Zwischengeschwindigkeit";
                requiredFlowInspectionText_var = "Erforderliche Durchflussrate für Prüfgeschwindigkeit";
                requiredFlowLevelingText_var = "Erforderliche Durchflussrate für Nivellierung Geschwindigkeit";
                // This German text ends with a <br>, while the English counterpart has no tag, so
                // the two languages lay out this label differently.
                capturedToqueLoadText_var = "Drehmoment bei beladenen Fahrkorb und Referenztemperatur [%]<br> Manuel Eingabe ";
                referenceTempText_var = "Referenztemperatur";
                // The <strong> tag sets the speed name in bold, matching the tag in the English
                // value.
                nominalSpeedTorqueText_var = "Drehmoment bei <strong>Nenngeschwindigkeit</strong> und Referenztemperatur [%]";
                levelingSpeedTorqueText_var ="Drehmoment bei Schleichfahrtgeschwindigkeit und Referenztemperatur [%]";
                secondFullSpeedText_var = "Sollwert des Drehmoments bei Zwischengeschwindigkeit";
                inspecSpeedTorqText_var = "Sollwert des Drehmoments bei Prüfgeschwindigkeit";
                speedFreqForInverText_var = "Frequenzen des Umrichtes bei";
                prameterNameText_var = "Parametername";
                emptyCarInverterValueText_var = "leeren Fahrkorb";
                // This and the next four values label rows of the empty-car inverter table; the
                // loaded-car table uses its own fields further down even where the words match.
                nominalSpeedHzText_var = "Nenndrehzahl";
                intermediateSpeedHZ_var = "Zwischengeschwindigkeit";
                inspecSpeedHzText_var = "Prüfgeschwindigkeit";
                levelingSpeedHzText_var = "Nivellierungs Geschwindigkeit";
                LeakageHzText_var = "Leckage";
                loadetCarInverterValueText_var = "Geladene Fahrkorb";
                // Same word as nominalSpeedHzText_var, but a separate field, so the loaded-car
                // table can be retitled without touching the empty-car table.
                loadedNominalSpeedHz_var = "Nenndrehzahl";
                loadedLevelingSpeedHz_var = "Nivellierungsgeschwindigkeit";
                loadedLeakageHz_var = "Leckverlust Hz";
                // The gain labels are assigned in a different order than in the English branch;
                // each assignment stands alone, so the order has no effect.
                loadedTempGain_var = "Temperaturverstärkung";
                loadedTorqueGain_var = "Drehmomentverstärkung";
                loadedGain3_var = "Verstärkung 3";
                gainEnde_var = "Verstärkungsfaktoren";
                doYouWantToChangePump_var = "Wollen Sie die Pumpe ändern:";
                yesText_var = "Ja";
                cancelText_var = "Abbrechen";
                pleasEnterYourPercenOverload_var = "Bitte geben Sie Ihren Prozent zum Überladen:";
                // Label for the distance value in the deceleration section, paired with
                // decelerationParameter_var as that section's heading.
                switchDistanc_var = "Abbremsung, Schalter abstand";
                decelerationParameter_var = "Abbremsungs Parameter";
                // Without this break, control would fall through into the default branch and
                // overwrite every German text with English.
                break;
            // Catches every code other than "de", so English is the fallback for unknown or
            // unsupported languages as well as for "en".
            default: customer_var = "Customer: ";
                ifnot_var = "IF NOT, click and choose <br />your pump";
                decelerationramp_var = "Deceleration ramp C1-02";
                maxfrequencytxt_var = "Max. frequency";
                enddeceleration_var = "End deceleraation curve";
                startdeceleration_var = "Start deceleration curve";
                tregoFshehPumpData_var = "Show or hide Pump data";
                // The trailing space after the colon, as in the customer label, keeps an appended
                // number apart from the text.
                at40barPumpe_var = "Pump flow rate: ";
                Titulli_var = "Acme Valves EV4 Calculator";
                oilValueOther_var = "Please enter temperature values on \"Table 1\".";
                speedWarninigText_var = "Your Nomminal speed is higher than 60 Hz! Select another pump!";
                table1_oilMotor_var = "Table 1<br>  Oil & Motor";
                table2_powerUnit_var = "Table 2<br> Power unit";
                table3_inverterValues_var ="Table 3<br> Inverter values";
                bar_1_factorText_var = "1 bar factor:";
                bar_80_factorText_var = "80 bar factor:";
                passwordText_var = "Password:";
                oilSelectionText_var = "Oil selection";
                oilTypeText_var = "Oil type";
                // Unlike the German value, this one holds a <br>, so the English label breaks
                // after the first word.
                tempAtText_var = "Temperatur <br>at";
                otherText_var = "Other";
                wrongTempText_var = "Wrong temperature input!";
                motorSelecText_var = "Motor selection";
                poles_2_50_var = "2-poles 50 Hz";
                poles_2_60_var = "2-poles 60 Hz";
                poles_4_50_var = "4-poles 50 Hz";
                poles_4_60_var = "4-poles 60 Hz";
                elevatorDataText_var = "Elevator data";
                cylDiamText_var = "Cylinder diameter";
                // Phrased as a question; doYouWantToChangePump_var, yesText_var and cancelText_var
                // below supply the wording of the follow-up prompt.
                flowRatText_var = "Is your pump flow rate";
                noOfCylText_var = "Number of Cylinder";
                pumpFixingText_var = "Pumpfixing";
                suspenRatioText_var = "Suspend ratio";
                nominalSpeedText_var = "Nominal speed";
                intermediateSpeedText_var = "Intermediate speed";
                inspecSpeedText_var = "Inspection speed";
                levelingSpeedText_var = "Leveling speed";
                payLoadText_var = "Pay load";
                emptyCarText_var = "Empty car pressure";
                loadedCarText_var = "Loaded car pressure";
                dynamicPressText_var = "Dynamic press.increase";
                pumpPerformText_var = "Pump performance data";
                showHideParametersText_var = "Show or hide All parameters";
                showOrHideAllTable_var = "Show or hide All tables ";
                parameterText_var = "Parameter";
                inputText_var = "Input";
                explanationText_var = "Explanation";
                pumpFlowAt100Text_var = "Pump flow at 100 cSt viscosity & at loaded car pressure";
                pumpFlowAt25Text_var = "Pump flow at 25 cSt viscosity & at loaded car pressure";
                rpmText_var = "RPM at which pump data sheet was derived";
                pumpFlowAtEmpty_var  = "Pump flow at empty car pressure & at 100cSt viscosity";
                pumpFlowAt1bar_var = "Pump flow at 1 bar pressure & at 100 cSt viscosity";
                oilTempat_var = "Oil temperature at";
                requiredFlowNominalText_var = "Required flow rate for Nominal speed";
                requiredFlowIntermediateText_var = "Required flow rate for Intermediate speed";
                requiredFlowInspectionText_var = "Required flow rate for Inspection speed";
                requiredFlowLevelingText_var = "Required flow rate for Leveling speed";
                // This English text has no <br>, unlike its German version, so the label stays on
                // one line when rendered.
                capturedToqueLoadText_var = "Captured torque loaded [%] at reference temperature Manuel input";
                referenceTempText_var = "Reference temperature";
                nominalSpeedTorqueText_var = "<strong>Nominal</strong> speed Torque ref. [%] at reference temperatur";
                levelingSpeedTorqueText_var ="Leveling speed Torque ref. [%] at reference temperatur";
                // The leading spaces are part of the stored value; any trimming or whitespace
                // handling is left to wherever the text is displayed.
                secondFullSpeedText_var = "  Intermediate speed Torque reference";
                inspecSpeedTorqText_var = "Inspection speed Torque reference";
                speedFreqForInverText_var = "Speed frequencies at";
                prameterNameText_var = "Parameter name";
                emptyCarInverterValueText_var = "Empty car";
                nominalSpeedHzText_var = "Nominal speed";
                intermediateSpeedHZ_var = "Intermediate speed";
                inspecSpeedHzText_var = "Inspection speed";
                levelingSpeedHzText_var = "Leveling speed";
                LeakageHzText_var = "Leakage";
                loadetCarInverterValueText_var = "Loaded car";
                loadedNominalSpeedHz_var = "Nominal speed";
                loadedLevelingSpeedHz_var = "Leveling speed";
                loadedLeakageHz_var = "Leakage Hz";
                // German uses a plural-style word for this label while English uses the single
                // word "Gain"; both fill the same heading slot.
                gainEnde_var = "Gain";
                loadedTempGain_var = "Temperature Gain";
                loadedTorqueGain_var = "Torque Gain";
                loadedGain3_var = "Gain3";
                doYouWantToChangePump_var = "Do you want to change the pump:";
                yesText_var = "Yes";
                cancelText_var = "Cancel";
                pleasEnterYourPercenOverload_var = "Please enter your percentage for overloading:";
                switchDistanc_var = "Deceleration switch distanc";
                decelerationParameter_var = "Deceleration parameters";

                // As the last branch, this break only ends the switch; it does not change
                // behaviour, but it keeps the branches uniform if another case is added after this
                // one.
                break;
        }
    }
}
