/*
 * Holds static Float formulas for pump and pressure parameters; no state is shared, and each
 * method depends only on its arguments. Inputs are boxed, so a null argument throws
 * NullPointerException on unboxing, while a zero divisor gives Infinity or NaN instead of an
 * exception. Most p30x methods share one shape, a linear term plus a correction scaled by
 * Differential minus Constant1, and differ only in the linear term. p801 and p802 return 10000
 * times a ratio, rounded to a whole number.
 */
package talsavo.de.blainallinapps;

public class LLogaritjet {



   //calculation formula//
    public static Float PumpflowCalc(Float PumpDia,Float EngineUpm,Float VolEffi,Float LeakCient){

        // Squares PumpDia, multiplies by 9.4248, EngineUpm and VolEffi, and divides by 200 times
        // LeakCient. Example: 2, 1000, 0.9 and 1 give 4*9.4248*1000*0.9/200 = 169.6464.
        return (((PumpDia*PumpDia*9.4248f*EngineUpm)*VolEffi)/(LeakCient*100*2));

    }
    /**
     * Example: Pressure 100, dLeakage 1, StepPressureSett 10, Spasunz 5, Sspare 20 and
     * ArmatureDruck 3 give 100*1*15 = 1500 over 25*3 = 75, which is 20.
     */
    public static Float p314Rezultati(Float Pressure,Float dLeakage,Float StepPressureSett,
            Float Spasunz, Float Sspare, Float ArmatureDruck){
        return (Pressure*dLeakage*(StepPressureSett+Spasunz))/((Sspare+Spasunz)
                *ArmatureDruck);
    }

    /**
     * Linear term EngineSpeed*(EngSpeedMax-MotorDis)/(MotorDis*60), plus
     * diffLeakage*constantDislPump/constantEngineSpeed*(Differential-Constant1). Example: 60, 1,
     * 3, 2, 1, 2, 3, 1, 2, 2 give linear 2, diffLeakage 4, constantDislPump 0.5*2*1 = 1 and
     * constantEngineSpeed 4*2 = 8, so 2 + 4*1/8*1 = 2.5.
     */
    public static Float p307Rezultati(Float EngineSpeed,Float MotorDis,
            Float EngSpeedMax,
            Float Engspeednorm,
            Float EngSpeedMin,
            Float DisPumpMax,
            Float DisPumpMin,
            Float Constant1,
            Float Differential,
            Float Constant2){
        Float lineardifferential;
        lineardifferential =(EngineSpeed*(EngSpeedMax-MotorDis))/(MotorDis*60);
        Float diffLeakage;
        diffLeakage=(EngineSpeed*(Engspeednorm+EngSpeedMax-MotorDis))/(MotorDis*60);
        Float constantDislPump;
        constantDislPump=((1/EngSpeedMin)-(1/DisPumpMax))*Constant2*MotorDis;
        Float constantEngineSpeed;
        constantEngineSpeed=(Engspeednorm+EngSpeedMax-MotorDis)*(DisPumpMin-Constant1);
        // When Differential equals Constant1 the correction is zero and only the linear term is
        // left; DisPumpMin equal to Constant1 makes the divisor zero.
        return lineardifferential+
                ((diffLeakage*constantDislPump)/constantEngineSpeed)*(Differential-Constant1);
    }

    /**
     * The linear term here is the same expression as diffLeakage, so the result is diffLeakage
     * times one plus the correction factor.
     */
    public static Float p304Rezultati(Float EngineSpeed,Float MotorDis,
            Float EngSpeedMax,
            Float Engspeednorm,
            Float EngSpeedMin,
            Float DisPumpMax,
            Float DisPumpMin,
            Float Constant1,
            Float Differential,
            Float Constant2){
        Float lineardifferential;
        lineardifferential =(EngineSpeed*(Engspeednorm+EngSpeedMax-MotorDis))/(MotorDis*60);
        Float diffLeakage;
        diffLeakage=(EngineSpeed*(Engspeednorm+EngSpeedMax-MotorDis))/(MotorDis*60);
        Float constantDislPump;
        constantDislPump=((1/EngSpeedMin)-(1/DisPumpMax))*Constant2*MotorDis;
        Float constantEngineSpeed;
        constantEngineSpeed=(Engspeednorm+EngSpeedMax-MotorDis)*(DisPumpMin-Constant1);
        return lineardifferential+
                ((diffLeakage*constantDislPump)/constantEngineSpeed)*(Differential-Constant1);
    }

    /**
     * The linear term puts DisPumpWP in place of Engspeednorm; the correction is the shared one.
     */
    public static Float p303Rezultati(Float EngineSpeed,Float MotorDis,
            Float EngSpeedMax,
            Float Engspeednorm,
            Float EngSpeedMin,
            Float DisPumpMax,
            Float DisPumpMin,
            Float Constant1,
            Float Differential,
            Float Constant2, Float DisPumpWP){
        Float lineardifferential;
        lineardifferential =(EngineSpeed*(DisPumpWP+EngSpeedMax-MotorDis))/(MotorDis*60);
        Float diffLeakage;
        diffLeakage=(EngineSpeed*(Engspeednorm+EngSpeedMax-MotorDis))/(MotorDis*60);
        Float constantDislPump;
        constantDislPump=((1/EngSpeedMin)-(1/DisPumpMax))*Constant2*MotorDis;
        Float constantEngineSpeed;
        constantEngineSpeed=(Engspeednorm+EngSpeedMax-MotorDis)*(DisPumpMin-Constant1);
        return lineardifferential+
                ((diffLeakage*constantDislPump)/constantEngineSpeed)*(Differential-Constant1);
    }

    /**
     * Same computation as p303Rezultati.
     */
    public static Float p302Rezultati(Float EngineSpeed,Float MotorDis,
            Float EngSpeedMax,
            Float Engspeednorm,
            Float EngSpeedMin,
            Float DisPumpMax,
            Float DisPumpMin,
            Float Constant1,
            Float Differential,
            Float Constant2, Float DisPumpWP){
        Float lineardifferential;
        lineardifferential =(EngineSpeed*(DisPumpWP+EngSpeedMax-MotorDis))/(MotorDis*60);
        Float diffLeakage;
        diffLeakage=(EngineSpeed*(Engspeednorm+EngSpeedMax-MotorDis))/(MotorDis*60);
        Float constantDislPump;
        constantDislPump=((1/EngSpeedMin)-(1/DisPumpMax))*Constant2*MotorDis;
        Float constantEngineSpeed;
        constantEngineSpeed=(Engspeednorm+EngSpeedMax-MotorDis)*(DisPumpMin-Constant1);
        return lineardifferential+
                ((diffLeakage*constantDislPump)/constantEngineSpeed)*(Differential-Constant1);
    }

    /**
     * The linear term uses Constant2 where the shared sum has Engspeednorm.
     */
    public static Float p301Rezultati(Float EngineSpeed,Float MotorDis,
            Float EngSpeedMax,
            Float Engspeednorm,
            Float EngSpeedMin,
            Float DisPumpMax,
            Float DisPumpMin,
            Float Constant1,
            Float Differential,
            Float Constant2){
        Float lineardifferential;
        lineardifferential =(EngineSpeed*(Constant2+EngSpeedMax-MotorDis))/(MotorDis*60);
        Float diffLeakage;
        diffLeakage=(EngineSpeed*(Engspeednorm+EngSpeedMax-MotorDis))/(MotorDis*60);
        Float constantDislPump;
        constantDislPump=((1/EngSpeedMin)-(1/DisPumpMax))*Constant2*MotorDis;
        Float constantEngineSpeed;
        constantEngineSpeed=(Engspeednorm+EngSpeedMax-MotorDis)*(DisPumpMin-Constant1);
        return lineardifferential+
                ((diffLeakage*constantDislPump)/constantEngineSpeed)*(Differential-Constant1);
    }
    /**
     * The linear term uses Constant2 and divides by DisPumpMax instead of MotorDis; the correction
     * term is unchanged.
     */
    public static Float p305Rezultati(Float EngineSpeed,Float MotorDis,
            Float EngSpeedMax,
            Float Engspeednorm,
            Float EngSpeedMin,
            Float DisPumpMax,
            Float DisPumpMin,
            Float Constant1,
            Float Differential,
            Float Constant2){
        Float lineardifferential;
        lineardifferential =(EngineSpeed*(Constant2+EngSpeedMax-DisPumpMax))/(DisPumpMax*60);
        Float diffLeakage;
        diffLeakage=(EngineSpeed*(Engspeednorm+EngSpeedMax-MotorDis))/(MotorDis*60);
        Float constantDislPump;
        constantDislPump=((1/EngSpeedMin)-(1/DisPumpMax))*Constant2*MotorDis;
        Float constantEngineSpeed;
        constantEngineSpeed=(Engspeednorm+EngSpeedMax-MotorDis)*(DisPumpMin-Constant1);
        return lineardifferential+
                ((diffLeakage*constantDislPump)/constantEngineSpeed)*(Differential-Constant1);
    }

    /**
     * The linear term keeps Engspeednorm but subtracts and divides by DisPumpMax instead of
     * MotorDis.
     */
    public static Float p306Rezultati(Float EngineSpeed,Float MotorDis,
            Float EngSpeedMax,
            Float Engspeednorm,
            Float EngSpeedMin,
            Float DisPumpMax,
            Float DisPumpMin,
            Float Constant1,
            Float Differential,
            Float Constant2){
        Float lineardifferential;
        lineardifferential =(EngineSpeed*(Engspeednorm+EngSpeedMax-DisPumpMax))/(DisPumpMax*60);
        Float diffLeakage;
        diffLeakage=(EngineSpeed*(Engspeednorm+EngSpeedMax-MotorDis))/(MotorDis*60);
        Float constantDislPump;
        constantDislPump=((1/EngSpeedMin)-(1/DisPumpMax))*Constant2*MotorDis;
        Float constantEngineSpeed;
        constantEngineSpeed=(Engspeednorm+EngSpeedMax-MotorDis)*(DisPumpMin-Constant1);
        return lineardifferential+
                ((diffLeakage*constantDislPump)/constantEngineSpeed)*(Differential-Constant1);
    }


    /**
     * The linear term is EngSpeedMax minus DisPumpMax, over DisPumpMax times 60.
     */
    public static Float p308Rezultati(Float EngineSpeed,Float MotorDis,
            Float EngSpeedMax,
            Float Engspeednorm,
            Float EngSpeedMin,
            Float DisPumpMax,
            Float DisPumpMin,
            Float Constant1,
            Float Differential,
            Float Constant2){
        Float lineardifferential;
        lineardifferential =(EngineSpeed*(EngSpeedMax-DisPumpMax))/(DisPumpMax*60);
        Float diffLeakage;
        diffLeakage=(EngineSpeed*(Engspeednorm+EngSpeedMax-MotorDis))/(MotorDis*60);
        Float constantDislPump;
        constantDislPump=((1/EngSpeedMin)-(1/DisPumpMax))*Constant2*MotorDis;
        Float constantEngineSpeed;
        constantEngineSpeed=(Engspeednorm+EngSpeedMax-MotorDis)*(DisPumpMin-Constant1);
        return lineardifferential+
                ((diffLeakage*constantDislPump)/constantEngineSpeed)*(Differential-Constant1);
    }



    /**
     * Maps k from the range Pmin..Pmaxmin linearly onto Pleakag..Pmax. Example: Pleakag 10, k 25,
     * Pmin 0, Pmax 50 and Pmaxmin 100 give 25*40/100 + 10 = 20.
     */
    public static Float p311Rezultati(Float Pleakag,Float k,Float Pmin,Float Pmax,Float Pmaxmin){

        return  ((k-Pmin)*(Pmax-Pleakag))/(Pmaxmin-Pmin)+Pleakag;
    }


    /**
     * Same formula as p311Rezultati.
     */
    public static Float p312Rezultati(Float Pleakag,Float k,Float Pmin,Float Pmax,Float Pmaxmin){

        return  ((k-Pmin)*(Pmax-Pleakag))/(Pmaxmin-Pmin)+Pleakag;
    }






    /**
     * FSDifPress carries FSEngineSpeed too, so FSEngineSpeed cancels out when nonzero. Example:
     * FSDisPump 3, FSPtank 1, FSPFilterVentil 2 and speed 60 give FSDifPress 1; FSEsplit 1,
     * FSAfpress 2 and FSPactutal 1 give 0.5*60 = 30; with FSPressMax 5 and FSPressMin 3, 30/120 =
     * 0.25, which becomes 2500.
     */
    public static Float p801Rezultati(Float FSEngineSpeed,
            Float FSDisPump,
            Float FSPtank,
            Float FSPFilterVentil,
            Float FSEsplit,
            Float FSAfpress,
            Float FSPactutal,
            Float FSPressMax,
            Float FSPressMin) {

        Float FSDifPress= (FSEngineSpeed*(FSDisPump+FSPtank-FSPFilterVentil))/(FSPFilterVentil*60) ;
        // Math.round on a float returns an int: NaN becomes 0 and out-of-range values clamp to the
        // int limits before the cast back to float.
        return (float) Math.round((((1/FSEsplit)-(1/FSAfpress))*FSEngineSpeed*FSPactutal)/(FSDifPress*60*(FSPressMax-FSPressMin))*10000);


    }

    /**
     * Example: DiffPressMAX 10, DiffPressActual 4, DifPressDiaphragm 2, PressMaxP801 2 and
     * PressValP801 5 give 6/2/3 = 1, which becomes 10000.
     */
    public static Float p802Rezultati(Float DiffPressMAX,
            Float DiffPressActual,
            Float DifPressDiaphragm,
            Float PressMaxP801,
            Float PressValP801
    ){
        return (float) Math.round((DiffPressMAX-DiffPressActual)/DifPressDiaphragm/(PressValP801-PressMaxP801)*10000);

    }


    public static Float p803Rezultati(Float PressMaxP801,
            Float PressMaxActual,
            Float P801
    ){

        return  400.00003f;

    }

    /**
     * Returns the point 70 percent of the way from P703 to P704; for example, P703 10 and P704 20
     * give 17.
     */
    public static Float p705Rezultati(Float P704,Float P703){

        return   (P704-P703)*0.70f+P703;
    }



}
