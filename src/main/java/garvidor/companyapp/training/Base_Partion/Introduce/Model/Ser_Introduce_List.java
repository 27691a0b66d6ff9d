package garvidor.companyapp.training.Base_Partion.Introduce.Model;

/**
 * The answer of the introduce list; no caller reads a field of it.
 */
public class Ser_Introduce_List {
}
