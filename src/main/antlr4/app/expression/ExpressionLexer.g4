lexer grammar ExpressionLexer;

TRUE       : 'true' ;
FALSE      : 'false' ;
DECIMAL    : [0-9]+ '.' [0-9]+ ;
INTEGER    : [0-9]+ ;
IDENTIFIER : [a-zA-Z_] [a-zA-Z_0-9]* ;

LPAREN     : '(' ;
RPAREN     : ')' ;
COMMA      : ',' ;
QUESTION   : '?' ;
COLON      : ':' ;

PLUS       : '+' ;
MINUS      : '-' ;
STAR       : '*' ;
SLASH      : '/' ;
PERCENT    : '%' ;

GTE        : '>=' ;
GT         : '>' ;
LTE        : '<=' ;
LT         : '<' ;
EQ         : '==' ;
NEQ        : '!=' ;
AND        : '&&' ;
OR         : '||' ;
NOT        : '!' ;

WS         : [ \t\r\n]+ -> skip ;
